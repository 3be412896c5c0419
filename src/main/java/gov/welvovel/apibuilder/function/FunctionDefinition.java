package gov.welvovel.apibuilder.function;

import gov.welvovel.apibuilder.AIDLInterface;
import gov.welvovel.apibuilder.Import;
import gov.welvovel.apibuilder.PrettyInterfaceWriter;
import gov.welvovel.apibuilder.annotation.AAnnotation;
import gov.welvovel.apibuilder.annotation.Annotations;
import gov.welvovel.apibuilder.annotation.CacheableAnnotation;
import gov.welvovel.apibuilder.annotation.ChainableAnnotation;
import gov.welvovel.apibuilder.annotation.IAnnotation;
import gov.welvovel.apibuilder.annotation.IParameterAnnotation;
import gov.welvovel.apibuilder.annotation.IReturnAnnotation;
import gov.welvovel.apibuilder.annotation.UIThreadAnnotation;
import gov.welvovel.apibuilder.function.parameter.FunctionParameter;
import gov.welvovel.apibuilder.function.parameter.ListParameter;
import gov.welvovel.apibuilder.function.parameter.MapParameter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * One function parsed from an AIDL api line, with the code generators for it. T is the kind of
 * return parameter: plain, List or Map.
 */
public class FunctionDefinition<T extends FunctionParameter>
{
    /**
     * createDefinitionLine adds "final" for any type above DEFINITION_TYPE_INTERFACE, so stub and
     * remote definitions are both final.
     */
    public final static int DEFINITION_TYPE_INTERFACE = 0;
    public final static int DEFINITION_TYPE_STUB = 1;
    public final static int DEFINITION_TYPE_REMOTE = 2;
    
    /**
     * Splits on a single whitespace character, so each type and each name must be one token with
     * no spaces inside.
     */
    private static final Pattern lineTokenizer = Pattern.compile("\\s");
    /**
     * Order matters: getAnnotatedReturnType uses the first of these present, so a function
     * carrying two of them gets the earlier one.
     */
    private static final String[] returnAnnotations = { "serializableReturn", "enumReturn", "shortReturn", "chainable"};
    
    private String javadoc;
    protected final HashMap<String, AAnnotation> annotations;
    
    private final String name;
    private final ArrayList<FunctionParameter> params;
    private final boolean throwsException;
    private final boolean requiresList; // used for map functions
    private final boolean requiresMap; // used for list functions
    protected final T returnType;
    
    /**
     * The params list and annotations map are kept as given, so later changes by the caller show
     * up here.
     */
    protected FunctionDefinition(String name, ArrayList<FunctionParameter> params, HashMap<String, AAnnotation> annotations, boolean throwsException, boolean requiresList, boolean requiresMap, T returnType)
    {
        this.name = name;
        this.params = params;
        this.annotations = annotations;
        this.throwsException = throwsException;
        this.requiresList = requiresList;
        this.returnType = returnType;
        this.requiresMap = requiresMap;
    }
    
    /**
     * Parses a function definition line of the api file and returns a FunctionDefintion describing it.<br>
     * Example input:<br>
     * void setList(in List<CacheObject> list)<br>
     * 
     * @param parentClass the class containing the function
     * @param definitionLine the line defining the function
     * @param annotations the annotations applied to the function
     * @return FunctionDefinition containing details of the function
     */
    public final static FunctionDefinition<? extends FunctionParameter> newInstance(String parentClass, String definitionLine, HashMap<String, AAnnotation> annotations)
    {
        // At most two parts, split at the first '('. A line with no '(' fails on fields[1] below.
        String[] fields = definitionLine.split("\\(", 2);
        
        // get definition
        String[] definition = lineTokenizer.split(fields[0].replace("oneway", "").trim());
        
        // get parameters
        String[] params = lineTokenizer.split(fields[1].split("\\)", 2)[0].replace(',', ' ').replace("inout ", "").replace("in ", "").replace("out ", "").replace("  ", " "));
        
        String name = definition[1];
        // The cacheable annotation is given the function name here, before any generator asks it
        // for its cache variable names.
        CacheableAnnotation cA = (CacheableAnnotation) annotations.get("cacheable");
        if(cA != null) cA.setFunctionName(name);
        
        
        IReturnAnnotation va = getAnnotatedReturnType(annotations);
        String type = null;
        // -1 means no special return type.
        int rtype = FunctionParameter.TYPE_NORMAL;
        if(va != null)
        {
            rtype = va.getParameterType();
            // Set before getValue is read on the next line.
            if(va instanceof ChainableAnnotation) ((ChainableAnnotation) va).setParentClass(parentClass); // provide the parentClass for the ChainableAnnotation
            type = va.getValue();
            
            // A type mismatch is only reported. Parsing continues with the annotation's type.
            String msg = va.checkAIDLType(definition[0]);
            if(msg != null)
                System.err.println(parentClass + "." + name + ": " + msg);
        }
        else type = definition[0];
        
        // check for special parameters
        HashMap<String, ParameterSwap> specialParams = new HashMap<String, ParameterSwap>();
        // Both annotations fill the same map keyed by parameter name, so an "enum" entry replaces
        // a "serializable" entry for the same parameter.
        processSpecialParameterAnnotation("serializable", FunctionParameter.TYPE_SERIALIZABLE, annotations, specialParams);
        processSpecialParameterAnnotation("enum", FunctionParameter.TYPE_ENUM, annotations, specialParams);
        
        // generate function parameters
        ArrayList<FunctionParameter> pList = new ArrayList<FunctionParameter>();
        boolean requiresList = false, requiresMap = false;
        ParameterSwap swap;
        IParameterAnnotation pA;
        String pName, pType;
        int pRType;
        // Odd indices are names and i - 1 is the matching type. A trailing unpaired token is
        // ignored.
        for(int i = 1, length = params.length; i < length; i += 2)
        {
            swap = specialParams.get(params[i]);
            pA = null;
            if(swap != null)
            {
                pType = swap.type;
                pName = swap.name;
                pRType = swap.annotation.getParameterType();
                pA = swap.annotation;
                
                // Checked against the type written in the AIDL line, not the swapped type.
                String msg = pA.checkAIDLType(params[i - 1]);
                if(msg != null)
                    System.err.println(parentClass + "." + name + ": " + msg);
            }
            else
            {
                pType = params[i - 1];
                pName = params[i];
                pRType = FunctionParameter.TYPE_NORMAL;
            }
            
            FunctionParameter p;
            // List/Map is decided from the AIDL type, not from a swapped type.
            if(params[i-1].startsWith("List"))
            {
                p = new ListParameter(pType, pName, pRType, pA);
                requiresList = true;
            }
            else if(params[i-1].startsWith("Map"))
            {
                p = new MapParameter(pType, pName, pRType, pA);
                requiresMap = true;
            }
            else p = new FunctionParameter(pType, pName, pRType, pA);
            pList.add(p);
        }
        
        boolean throwsException = false;
        
        // check for exception annotation
        if(annotations.containsKey("exception"))
        {
            int last = pList.size() - 1;
            
            if(last >= 0 && pList.get(last).getType().equals("ExceptionParcelable"))
            {
                throwsException = true;
                pList.remove(last);
            }
            else System.err.println("Function " + name + " throws exception, but the AIDL contains no exception parameter, or it is not the last parameter");
        }
            
        
        FunctionDefinition<? extends FunctionParameter> f;
        // The list and map subclasses force their own flag to true, so only the other flag is
        // passed.
        if(definition[0].startsWith("List"))
        {
            // define a ListFunctionDefinition
            ListParameter rP = new ListParameter(type, null, rtype, va);
            
            f = new ListFunctionDefinition(name, pList, annotations, throwsException, requiresMap, rP);
        }
        else if(definition[0].startsWith("Map"))
        {
            // define a MapFunctionDefinition
            MapParameter rP = new MapParameter(type, null, rtype, va);
            
            f = new MapFunctionDefinition(name, pList, annotations, throwsException, requiresList, rP);
        }
        else
        {
            // define a normal function definition
            FunctionParameter rP;
            // A void function keeps a null return parameter unless it is chainable. In that case
            // the return is built from the annotation's value.
            if(definition[0].equalsIgnoreCase("void") && !(va instanceof ChainableAnnotation)) rP = null;
            else rP = new FunctionParameter(type, null, rtype, va);
            
            f = new FunctionDefinition<FunctionParameter>(name, pList, annotations, throwsException, requiresList, requiresMap, rP);
        }
        
        return f;
    }
    
    /**
     * Returns the first annotation found in returnAnnotations order, or null. Any annotation under
     * those keys must implement IReturnAnnotation, or the cast fails.
     */
    private final static IReturnAnnotation getAnnotatedReturnType(HashMap<String, AAnnotation> annotations)
    {
        IAnnotation a;
        
        // check for serializable return type, enum return type, short return type, chainable return type
        for(String t: returnAnnotations)
        {
            a = annotations.get(t);
            if(a != null) { return (IReturnAnnotation) a; }
        }
        
        return null;
    }
    
    /**
     * The annotation value is a comma-separated list of "name type" entries, for example "a Foo, b
     * Bar". Each entry needs both tokens, or pair[1] is out of bounds.
     */
    private final static void processSpecialParameterAnnotation(String pA, int pAI, HashMap<String, AAnnotation> annotations, HashMap<String, ParameterSwap> params)
    {
        IAnnotation a = annotations.get(pA);
        if(a != null)
        {
            String[] ts = a.getValue().split(",");
            String[] pair;
            // pair[0] stores the parameter name  pair[1] stores the parameter type
            for(String t: ts)
            {
                pair = AIDLInterface.lineTokenizer.split(t.trim(), 2);
                params.put(pair[0], new ParameterSwap(pair[0], pair[1], (IParameterAnnotation) Annotations.generateAnnotation(pA, pair[1])));
            }
        }
    }
    
    public void setJavadoc(String d)
    {
        javadoc = d;
    }
    
    /**
     * Retrieves the javadoc for this function
     * @return JavaDoc
     */
    public String getJavadoc()
    {
        return javadoc;
    }
    
    /**
     * Retrieves the javadoc for this function formatted to be placed with
     * a specified indent level.
     * 
     * @param indent indent level
     * @return  JavaDoc formatted for the specified indent level
     */
    public String getJavadoc(String indent)
    {
        // Assumes javadoc is set and ends with a newline. Every newline gains " " + indent. The
        // cut then drops the indent.length() + 1 characters after the final newline and keeps the
        // newline. Example: indent "\t" turns a trailing "\n" into "\n \t", and the cut removes 2
        // characters.
        String doc = javadoc.replace("\n", "\n " + indent);
        return doc.substring(0, doc.length() - indent.length() - 1);
    }
    
    
    public boolean requiresList()
    {
        return requiresList;
    }
    
    public boolean requiresMap()
    {
        return requiresMap;
    }
    
    public boolean isVoid()
    {
        // A return parameter with special type 3 also counts as void, even though one exists.
        return returnType == null || returnType.getSpecialType() == FunctionParameter.TYPE_PARENT;
    }
    
    public FunctionParameter getReturnParam()
    {
        return returnType;
    }
    
    public String getReturnType(boolean remote)
    {
        return returnType != null ? returnType.getType(remote) : "void";
    }
    
    /**
     * Retrieves the base type of the return value (this excludes full qualified path and Templating descriptors)<br>
     * Example: A function that returns a HashMap<Integer, Foo> would have a base type of HashMap
     * @return the base type of the function's return value
     */
    public String getBaseReturnType()
    {
        // Only valid for non-void functions. A null return type throws here.
        return returnType.getBaseType();
    }
    
    public boolean requiresNullCheck()
    {
        return returnType != null ? returnType.requiresNullCheck() : false;
    }
    
    /**
     * Builds the statement the generated code uses when a call cannot be completed. An annotated
     * return supplies its own statement. Otherwise the type name is compared case-insensitively,
     * so "Integer" and "Boolean" match too.
     */
    public String getFailReturn(boolean stub)
    {
        if(isVoid()) return "return ;";
        else
        {
            if(returnType.getAnnotation() != null)
            {
                return ((IReturnAnnotation) returnType.getAnnotation()).getFailReturn(stub);
            }
            else
            {
                String type = returnType.getType().toLowerCase();
                if(type.equals("int") || type.equals("integer")) return "return -1;";
                else if(type.equals("long")) return "return -1;";
                else if(type.equals("double")) return "return -1.0;";
                else if(type.equals("float")) return "return -1.0f;";
                else if(type.equals("boolean")) return "return false;";
                else return "return null;"; // return null for all other values
            }
        }
    }
    
    public boolean throwsException()
    {
        return throwsException;
    }
    
    public ArrayList<FunctionParameter> getParameters()
    {
        return params;
    }
    
    public boolean containsAnnotation(String annotation)
    {
        return annotations.containsKey(annotation);
    }
    
    public AAnnotation getAnnotation(String annotation)
    {
        return annotations.get(annotation);
    }
    
    /**
     * Retrieves the value of the specified annotation if it applies to this function
     * @param annotation the annotation type whose value should be returned
     * @return the value of the annotation
     */
    public String getAnnotationValue(String annotation)
    {
        // The annotation must be present, or this throws. Check with containsAnnotation first.
        return annotations.get(annotation).getValue();
    }
    
    /**
     * Whitespace is stripped before splitting. Example: "IOException, FooException" gives
     * [IOException, FooException].
     */
    public String[] getExceptionTypes()
    {
        if(throwsException)
        {
            // split the exception into it's comma seperated listings
            String exception = annotations.get("exception").getValue().replaceAll("\\s", "");
            return exception.split(",");
        }
        else return new String[0];
    }
    
    /**
     * Generates a method signature for this function definition.<br>
     * generated signature contains only the function name and the base type of the parameters. no annotations, parameter names, return type, or exceptions are included
     */
    public String getMethodSignature()
    {
        // Example: setList(List<CacheObject> list) gives "setList(List)". The trailing ", " is
        // removed by the final replace, and no parameters give "name()".
        StringBuilder sB = new StringBuilder();
        
        // name and parameters
        sB.append(name).append("(");
        for(FunctionParameter p: params) sB.append(p.getBaseType()).append(", ");
        sB.append(")");
        
        return sB.toString().replace(", )", ")");
    }
    
    public boolean hasRemoteReturnType()
    {
        return returnType == null ? false : returnType.isRemote();
    }
    
    public String getName()
    {
        return name;
    }
    
    /**
     * Identifies the return type and all parameters that are remote types using the given imports.
     * @param imports
     */
    public void identifyRemoteTypes(ArrayList<Import> imports)
    {
        if(returnType != null) returnType.identifyRemoteType(imports);
        for(FunctionParameter fP: params) fP.identifyRemoteType(imports);
    }
    
//==================================================================================================
//     AIDL Generation Functionality
//==================================================================================================
    public void writeCacheVariables(PrettyInterfaceWriter pIW) throws IOException
    {
        // Needs a non-void return, because getBaseReturnType is used for the field type.
        CacheableAnnotation cA = (CacheableAnnotation) annotations.get("cacheable");
        if(cA != null)
        {
            String returnType = getBaseReturnType();
            pIW.tabbedWrite("private ").append(returnType).append(' ').append(cA.getCacheVar()).append(";\n");
            pIW.tabbedWrite("private boolean ").append(cA.getCacheSetVar()).append(" = false;\n");
        }
    }
    
    public void writeCacheCheck(PrettyInterfaceWriter pIW) throws IOException
    {
        CacheableAnnotation cA = (CacheableAnnotation) annotations.get("cacheable");
        if(cA != null)
        {
            pIW.tabbedWrite("if (").append(cA.getCacheSetVar()).append(")\n");
            pIW.writeln("{").in();
            pIW.writeln("logger.debug(\"\\tfound cached result\");");
            pIW.tabbedWrite("return ").append(cA.getCacheVar()).append(";\n");
            pIW.out().writeln("}");
        }
    }
    
    public void writeFunctionCall(PrettyInterfaceWriter writer, String functionClass, String[] functionParams, boolean stub) throws IOException
    {
        if(stub) writeStubFunctionCall(writer, functionClass, functionParams);
        else writeRemoteFunctionCall(writer, functionClass, functionParams);
    }
    
    /**
     * Writes the stub body. With uiThread, a call on the main thread is made directly. On other
     * threads, a pooled params object carries the arguments to the handler, and the caller waits
     * on it for the result. The emitted text refers to mainThread, handler, rpcInterface and the
     * pool by name, so the generated class must declare them.
     */
    protected void writeStubFunctionCall(PrettyInterfaceWriter writer, String functionClass, String[] functionParams) throws IOException
    {
        // string representing the line used to call this function
        String line = createFunctionCallLine(functionClass, functionParams, true);
        
        UIThreadAnnotation uIA = (UIThreadAnnotation) annotations.get("uiThread");
        if(uIA != null)
        {
            // create a UIParams object and use a handler to execute the function on the UI Thread.
            if(!isVoid()) // instantiate a result variable to hold the return of the call
            {
                writer.tabbedWrite(getReturnType(false)).append(" result;\n");
            }
            writer.writeln("if (Thread.currentThread().getId() == mainThread)").writeln("{").in();
            if(!isVoid()) // if the function is not void, return the result. The null check is handled below.
            {
                // When a null check is needed, the result is only stored here. The shared block at
                // the end marshals and returns it.
                if(returnType.requiresNullCheck()) writer.tabbedWrite("result = ").append(line).append(";\n"); // store result
                else writer.tabbedWrite("return ").append(returnType.marshal(line)).append(";\n"); // return result
            }
            else writer.tabbedWrite(line).append(";\n"); // call the remote function
            writer.out().writeln("}"); // end if
            writer.writeln("else").writeln("{").in(); // start else block
            // Declared outside the synchronized block so it stays in scope after the pool lock is
            // released.
            writer.tabbedWrite(uIA.getParamsClass()).append(" params;\n"); // create params object
            String poolName = uIA.getPoolName();
            writer.tabbedWrite("synchronized (").append(poolName).append(")\n");
            writer.writeln("{").in(); // synchronize block
            writer.tabbedWrite("if (").append(poolName).append(".isEmpty())\n");
            writer.writeln("{").in(); // if block
            writer.tabbedWrite("params = new ").append(uIA.getParamsClass()).append("();\n"); // create a new params object
            writer.out().writeln("}"); // end if
            writer.tabbedWrite("else params = ").append(poolName).append(".pop();\n"); // obtain an object from the params pool
            writer.out().writeln("}"); // end sync block
            writer.writeln(""); // add whitespace
            // add the function parameters to the parameter object
            writer.writeln("params.rpcInterface = rpcInterface;");
            // functionParams is paired by index with params, so it must not be longer than params.
            int numParams = functionParams.length;
            for(int i = 0; i < numParams; i++) // add all the function parameters to the Params object so that the UI there can use them.
            {
                writer.tabbedWrite("params.").append(params.get(i).getName()).append(" = ").append(functionParams[i]).append(";\n");
            }
            writer.writeln(""); // add whitespace
            // wait() must be called while holding the params monitor. Taking the monitor before
            // sendMessage means a notify made under that same monitor cannot arrive before the
            // wait starts.
            writer.tabbedWrite("synchronized (params)\n");
            writer.writeln("{").in(); // sync block
            writer.tabbedWrite("handler.sendMessage(handler.obtainMessage(").append(uIA.getWhatVar()).append(", params));\n"); // send obtain handler messsage
            writer.writeln("params.wait();"); // wait for it to finish
            writer.out().writeln("}"); // end sync block
            writer.writeln(""); // add whitespace
            if(!isVoid())
            {
                writer.writeln("result = params.result;"); // store result
                String returnType = this.returnType.getType();
                // Reference results are cleared so the pooled object holds no reference between
                // calls. Primitives are left as they are.
                if(this.returnType.requiresNullCheck() || returnType.equals("String") || returnType.equals("CharSequence")) writer.writeln("params.result = null;"); // reset result
            }
            writer.writeln(""); // add whitespace
            writer.writeln("params.rpcInterface = null;"); // reset rpcInterface
            for(int i = 0; i < numParams; i++) // reset function parameters
            {
                FunctionParameter fP = params.get(i);
                if(fP.requiresNullCheck() || fP.getType().equals("String") || fP.getType().equals("CharSequence")) writer.tabbedWrite("params.").append(params.get(i).getName()).append(" = null;\n");
            }
            writer.tabbedWrite(poolName).append(".push(params);\n"); // push params object back onto the pool
            // With a null check, the return is written by the block below instead.
            if(!isVoid() && !returnType.requiresNullCheck()) writer.writeln("return result;");
            writer.out().writeln("}"); // end else block
        }
        else // write normal function call
        {
            if(!isVoid())
            {
                if(returnType.requiresNullCheck()) // handle null check later
                {
                    writer.tabbedWrite(getReturnType(false)).append(" result = ").append(line).append(";\n"); // store result
                }
                else writer.tabbedWrite("return ").append(returnType.marshal(line)).append(";\n"); // return result
            }
            else writer.tabbedWrite(line).append(";\n"); // call the remote function
        }
        
        // Shared by both paths. Only a non-null result is marshalled and returned here.
        if(!isVoid() && returnType.requiresNullCheck()) // check null result
        {
            writer.writeln("if (result != null)").writeln("{").in();
            marshalReturn(writer, "result");
            writer.out().writeln("}"); // end if
        }
    }
    
    /**
     * Writes the line returning the marshalled value of the given variable.
     * @param writer
     * @param variableName variable representing the pre-marshalled data
     * @throws IOException 
     */
    protected void marshalReturn(PrettyInterfaceWriter writer, String variableName) throws IOException
    {
        writer.tabbedWrite("return ").append(returnType.marshal(variableName)).append(";\n");
    }
    
    /**
     * Writes the lines required to unmarshal and return the given variable, caching the result if specified.
     * @param writer
     * @param variableName
     * @return name of the resulting variable
     * @throws IOException
     */
    protected String unmarshalReturn(PrettyInterfaceWriter writer, String variableName) throws IOException
    {
        // A null remote value stays null, and it is also cached that way.
        CacheableAnnotation cA = (CacheableAnnotation) annotations.get("cacheable");
        if(cA != null)
        {
            writer.tabbedWrite(cA.getCacheVar()).append(" = (").append(variableName).append(" == null) ? null : ").append(returnType.unmarshal(variableName)).append(";\n");
            writer.tabbedWrite(cA.getCacheSetVar()).endLn(" = true;");
            writer.tabbedWrite("return ").append(cA.getCacheVar()).append(";\n");
        }
        else writer.tabbedWrite("return (").append(variableName).append(" == null) ? null : ").append(returnType.unmarshal(variableName)).append(";\n");
        
        return variableName;
    }
    
    /**
     * Writes the remote body. A result variable is needed when the result is null-checked,
     * exception-checked or cached. Otherwise the call is returned directly.
     */
    protected void writeRemoteFunctionCall(PrettyInterfaceWriter writer, String functionClass, String[] functionParams) throws IOException
    {
        boolean cacheable = annotations.containsKey("cacheable");
        
        // Written before the call so ParcelCache has the host pid for it.
        writer.writeln("ParcelCache.setRemotePid(getHostPID());");
        
        // handle exceptions being thrown
        if(throwsException)
        {
            writer.writeln("ExceptionParcelable exception = new ExceptionParcelable();");
        }
        
        boolean handledReturn = false; // used to track if the return type was properly handled or not for exception handling
        // write the function call
        if(!isVoid()) // return the result as well
        {
            String rValue; // create the return value and return it
            if(requiresNullCheck())
            {
                // Kept in the remote type, because unmarshalReturn converts it afterwards.
                rValue = getReturnType(true) + " result = ";
                handledReturn = true;
            }
            else
            {
                if(throwsException() || cacheable)
                {
                    rValue = getReturnType(false) + " result = ";
                    handledReturn = true;
                }
                else rValue = "return ";
            }
            writer.tabbedWrite(rValue);
            // The annotation's inline unmarshal is applied only on the direct-return path.
            if(!handledReturn && returnType.getAnnotation() != null)
                writer.append(returnType.unmarshal(createFunctionCallLine(functionClass, functionParams, false))).append(";\n");
            else writer.append(createFunctionCallLine(functionClass, functionParams, false)).append(";\n");
        }
        else writer.tabbedWrite(createFunctionCallLine(functionClass, functionParams, false)).append(";\n");
        
        // The exception check comes before any result is returned, so a matching exception takes
        // precedence. An exception type that matches none of the declared names is not thrown, and
        // the result is returned as usual.
        if(throwsException)
        {
            writer.writeln("if (exception.containsException()) {").in();
            writer.writeln("String exceptionType = exception.getSimpleExceptionType();\n");
            
            String[] exceptions = getExceptionTypes();
            for(String e: exceptions)
            {
                writer.tabbedWrite("if (exceptionType.equals(\"").append(e).append("\")) {\n");
                writer.in().tabbedWrite("throw (").append(e).append(") exception.createException();\n");
                writer.out().writeln("}");
            }
            writer.out().writeln("}\n");
        }
        
        // The null-checked path caches inside unmarshalReturn, so the cacheable branch only covers
        // returns that need no null check.
        if(requiresNullCheck()) unmarshalReturn(writer, "result");
        else if(cacheable)
        {
            // add to the cache
            CacheableAnnotation cA = (CacheableAnnotation) annotations.get("cacheable");
            if(cA != null)
            {
                writer.tabbedWrite(cA.getCacheVar()).endLn(" = result;");
                writer.tabbedWrite(cA.getCacheSetVar()).endLn(" = true;");
                writer.writeln("return result;");
            }
        }
        else if(handledReturn) writer.writeln("return result;");
    }
    
    /**
     * Stub definitions use the real name and remote types, and add the exception parameter and
     * "throws RemoteException". The other types use the exposed "name" value, local types and the
     * declared exceptions. Only the interface form ends in ';'.
     */
    public String createDefinitionLine(int type)
    {
        String rtype;
        String fname; // the name the caller of this function should use
        if(type == DEFINITION_TYPE_STUB)
        {
            if(returnType != null) rtype = returnType.getType(true);
            else rtype = "void";
            fname = name;
        }
        else
        {
            IAnnotation name = annotations.get("name");
            if(name == null) fname = this.name;
            else fname = name.getValue();
            
            if(returnType != null) rtype = returnType.getType(false);
            else rtype = "void";
        }
        
        StringBuilder sB = new StringBuilder();
        
        // append return type and function name
        sB.append("public ");
        if(type > DEFINITION_TYPE_INTERFACE) sB.append("final ");
        sB.append(rtype).append(' ').append(fname).append('(');
        
        for(FunctionParameter p: params)
        {
            sB.append(p.createDefinitionParameter(type == DEFINITION_TYPE_STUB)).append(", ");
        }
        
        // Example: "int x, " followed by this gives "int x, ExceptionParcelable exception)".
        // Without it, the trailing ", )" is removed at the end.
        if(throwsException && type == DEFINITION_TYPE_STUB)
        {
            sB.append("ExceptionParcelable exception");
        }
        
        sB.append(")");
        
        // check for exceptions
        if(annotations.containsKey("exception") && type != DEFINITION_TYPE_STUB)
            sB.append(" throws ").append(annotations.get("exception").getValue());
        
        switch(type)
        {
            case DEFINITION_TYPE_INTERFACE: sB.append(';'); break;
            case DEFINITION_TYPE_STUB: sB.append(" throws RemoteException"); break;
        }
        
        return sB.toString().replace(", )", ")");
    }
    
    /**
     * Example: functionClass "rpc", params [a, b], with an exception on a remote call gives
     * "rpc.name(a, b, exception)".
     */
    public String createFunctionCallLine(String functionClass, String[] functionParams, boolean stub)
    {
        StringBuilder sB = new StringBuilder();
        
        String name = this.name; // grab actual name for remote
        if(stub) // grab exposed name for stub
        {
            IAnnotation nameAnnotation = annotations.get("name");
            if(nameAnnotation != null) name = nameAnnotation.getValue();
        }
        
        
        sB.append(functionClass).append(".").append(name).append("(");
        
        int numParams = functionParams.length;
        if(numParams > 0)
        {
            sB.append(functionParams[0]);
            for(int i = 1; i < numParams; i++) sB.append(", ").append(functionParams[i]);
        }
        if(!stub && throwsException)
        {
            if(numParams > 0) sB.append(", exception");
            else sB.append("exception");
        }
        sB.append(")");
        
        return sB.toString();
    }
    
    /**
     * Replacement type and parameter annotation for one named parameter, taken from a serializable
     * or enum annotation.
     */
    private final static class ParameterSwap
    {
        private final String name, type;
        private final IParameterAnnotation annotation;
        
        public ParameterSwap(String name, String type, IParameterAnnotation pA)
        {
            this.name = name;
            this.type = type;
            this.annotation = pA;
        }
    }
}
