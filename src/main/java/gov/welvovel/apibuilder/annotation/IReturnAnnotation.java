/*
 * Parameter annotation that can also mark return values, and supplies the return statement used
 * when a call fails.
 */
package gov.welvovel.apibuilder.annotation;

public interface IReturnAnnotation extends IParameterAnnotation
{
    public String getFailReturn(boolean stub);
}
