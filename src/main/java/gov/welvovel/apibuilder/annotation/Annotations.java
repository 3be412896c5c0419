/*
 * Turns an annotation name and its raw value into the matching AAnnotation subclass. The string
 * constants are the recognised names, and the static block registers a generator for eight of
 * them. generateAnnotation looks up the name, passes the value to that generator, and falls back
 * to UnknownAnnotation for any other name. The map is filled when the class is initialised, so
 * every lookup sees all registrations.
 */
package gov.welvovel.apibuilder.annotation;

import java.util.HashMap;

public class Annotations
{
    //generic annotations
    public static final String FUNCTION_SERVICE = "service";
    public static final String FUNCTION_NAME = "name";
    public static final String FUNCTION_LOCAL = "localFunction";
    public static final String FUNCTION_EXCEPTION = "exception";

    
    //interface annotations
    public static final String INTERFACE_GROUP = "group";
    public static final String INTERFACE_GROUP_BASE = "groupbase";
    
    //function annotations
    public static final String FUNCTION_CACHEABLE = "cacheable";
    public static final String FUNCTION_UI_THREAD = "uiThread";

    //parameter and return annotations
    public static final String FUNCTION_ENUM = "enum";
    public static final String FUNCTION_ENUM_RETURN = "enumReturn";
    public static final String FUNCTION_SERIALIZABLE = "serializable";
    public static final String FUNCTION_SERIALIZABLE_RETURN = "serializableReturn";
    public static final String FUNCTION_CHAINABLE = "chainable";
    
    //return annotations
    public static final String FUNCTION_SHORT_RETURN = "shortReturn";

    /**
     * Factory for one annotation kind, called with the raw annotation value, which may be null.
     */
    static interface AnnotationGenerator
    {
        public AAnnotation generateAnnotation(String value);
    }


    /**
     * Keyed by the exact name string: lookup is case-sensitive, so "Cacheable" finds nothing and
     * becomes an UnknownAnnotation.
     */
    public static final HashMap<String, AnnotationGenerator> generators = new HashMap<String, AnnotationGenerator>();    
    static
    {
        // Chainable, shortReturn, cacheable and uiThread ignore the value and build a fixed
        // annotation, while the enum and serializable kinds keep it as the target class name.
        generators.put(FUNCTION_CHAINABLE, new AnnotationGenerator()
        {
            @Override
            public AAnnotation generateAnnotation(String value)
            {
                return new ChainableAnnotation();
            }
        });
        generators.put(FUNCTION_ENUM_RETURN, new AnnotationGenerator()
        {
            @Override
            public AAnnotation generateAnnotation(String value)
            {
                return new EnumReturnAnnotation(value);
            }
        });
        generators.put(FUNCTION_SERIALIZABLE_RETURN, new AnnotationGenerator()
        {
            @Override
            public AAnnotation generateAnnotation(String value)
            {
                return new SerializableReturnAnnotation(value);
            }
        });
        generators.put(FUNCTION_SHORT_RETURN, new AnnotationGenerator()
        {
            @Override
            public AAnnotation generateAnnotation(String value)
            {
                return new ShortReturnAnnotation();
            }
        });

        generators.put(FUNCTION_SERIALIZABLE, new AnnotationGenerator()
        {
            @Override
            public AAnnotation generateAnnotation(String value)
            {
                return new SerializableParameterAnnotation(value);
            }
        });
        generators.put(FUNCTION_ENUM, new AnnotationGenerator()
        {            
            @Override
            public AAnnotation generateAnnotation(String value)
            {
                return new EnumParameterAnnotation(value);
            }
        });
        generators.put(FUNCTION_CACHEABLE, new AnnotationGenerator()
        {
            @Override
            public AAnnotation generateAnnotation(String value)
            {
                return new CacheableAnnotation();
            }
        });
        generators.put(FUNCTION_UI_THREAD, new AnnotationGenerator()
        {            
            @Override
            public AAnnotation generateAnnotation(String value)
            {
                return new UIThreadAnnotation();
            }
        });
    }

    /**
     * For example, ("enum", "Color") yields an EnumParameterAnnotation whose value is "Color", and
     * ("group", "x") yields an UnknownAnnotation named "group", because group, groupbase, service,
     * name, localFunction and exception have no generator.
     */
    public static final AAnnotation generateAnnotation(String name, String value)
    {
        AnnotationGenerator generator = generators.get(name);
        return generator != null ? generator.generateAnnotation(value) : new UnknownAnnotation(name, value);
    }
}
