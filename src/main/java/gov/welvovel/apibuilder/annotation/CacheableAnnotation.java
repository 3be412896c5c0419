/*
 * Marks a function as cacheable and derives the names of the generated variables for its cached
 * result and its set flag.
 */
package gov.welvovel.apibuilder.annotation;

public class CacheableAnnotation extends AAnnotation
{
    private String cacheSetVar;
    private String cacheVar;
    
    public CacheableAnnotation()
    {
        super(Annotations.FUNCTION_CACHEABLE, null);
    }
    
    /**
     * For "getSize" this gives "getSizeResult" and "getSizeCacheSet"; both getters return null
     * until it is called.
     */
    public void setFunctionName(String functionName)
    {
        this.cacheVar = functionName + "Result";
        this.cacheSetVar = functionName + "CacheSet";
    }
    
    public String getCacheVar()
    {
        return cacheVar;
    }
    
    public String getCacheSetVar()
    {
        return cacheSetVar;
    }
}
