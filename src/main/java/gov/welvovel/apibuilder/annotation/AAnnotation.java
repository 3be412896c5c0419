package gov.welvovel.apibuilder.annotation;

/**
 * Base of every annotation: keeps the name and the raw value it was read with.
 */
public abstract class AAnnotation implements IAnnotation
{
    private final String name;
    private final String value;

    public AAnnotation(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getValue()
    {
        return value;
    }
}
