/*
 * Marks a function as running on the UI thread. From the function name it derives four names for
 * generated code: a message constant, a params pool, a params variable and a params class.
 */
package gov.welvovel.apibuilder.annotation;

public class UIThreadAnnotation extends AAnnotation
{
    private String whatVar;
    private String poolName;
    private String paramsVar;
    private String paramsClass;
    
    public UIThreadAnnotation()
    {
        super(Annotations.FUNCTION_UI_THREAD, null);        
    }
    
    /**
     * For "update" this gives WHAT_UPDATE, updateParamsPool, updateParams and UpdateParams. An
     * empty name throws from charAt(0), and every getter returns null until this has run.
     */
    public final void setFunctionName(String function)
    {
        this.whatVar = "WHAT_" + function.toUpperCase();
        this.poolName = function + "ParamsPool";
        this.paramsVar = function + "Params";
        this.paramsClass = Character.toUpperCase(function.charAt(0)) + function.substring(1) + "Params";
    }
    
    public final String getWhatVar()
    {
        return whatVar;
    }

    public final String getParamsClass()
    {
        return paramsClass;
    }

    public final String getPoolName()
    {
        return poolName;
    }

    public final String getParamsVar()
    {
        return paramsVar;
    }
}
