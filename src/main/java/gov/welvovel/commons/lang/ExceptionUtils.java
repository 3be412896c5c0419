/*
 * Turns exception chains into text: one message per throwable joined with cause markers, the
 * deepest cause's message, a type check along the chain, and the name of a method on the current
 * call stack.
 */
package gov.welvovel.commons.lang;

public final class ExceptionUtils
{
   private ExceptionUtils()
   {

   }

   public static String getMessageWithCauses(Throwable e)
   {
      return getMessageWithCauses(null, e);
   }

   /**
    * For "outer" caused by "inner" with no prefix, the result is "outer,\n   Caused by: inner";
    * the prefix, when given, starts every line, and a throwable without a message shows its class
    * name.
    */
   public static String getMessageWithCauses(String prefix, Throwable e)
   {
      StringBuilder buffer = new StringBuilder(512);
      boolean inCauses = false;
      while (e != null)
      {
         String msg = e.getMessage();
         if (prefix != null)
            buffer.append(prefix);
         if (inCauses)
            buffer.append("   Caused by: ");
         if (msg != null)
         {
            if (e instanceof ClassNotFoundException)
               buffer.append("Class not found: ");
            buffer.append(msg);
         }
         else
         {
            buffer.append(e.getClass().getName());
         }
         e = e.getCause();
         if (e != null)
         {
            buffer.append(",\n");
            inCauses = true;
         }
      }
      return buffer.toString();
   }

   /**
    * Returns the message of the last throwable in the cause chain, which may be null.
    */
   public static String getNestedMessage(Throwable t)
   {
      Throwable cause = t.getCause();
      while (cause != null)
      {
         t = cause;
         cause = cause.getCause();
      }
      return t.getMessage();
   }

   public static boolean anyInstanceOf(Throwable e, Class... classes)
   {
      return anyInstanceOf(e, true, classes);
   }

   @SuppressWarnings("SameParameterValue")
   public static boolean anyInstanceOf(Throwable e, boolean checkCauses, Class... classes)
   {
      boolean isInstance = false;
      while (e != null)
      {
         for (Class cls : classes)
         {
            if (cls.isInstance(e))
            {
               isInstance = true;
               break;
            }
         }
         if (!checkCauses)
            break;
         e = e.getCause();
      }
      return isInstance;
   }

   public static String getCallingMethodName(int depth)
   {
      StackTraceElement[] stack = Thread.currentThread().getStackTrace();
      // The first two stack frames are normally getStackTrace and this method, so depth 0 names
      // the direct caller.
      int index = depth + 2;
      if (index < stack.length)
         return stack[index].getMethodName();
      else
         return "<unknown>";
   }

}
