package gov.welvovel.core.persist.hibernate;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public final class ReflectHelper
{
	private ReflectHelper()
	{
	}

	/**
	 * A member counts as public only when both it and its declaring class are public.
	 */
	public static boolean isPublic(Class clazz, Member member)
	{
		return Modifier.isPublic(member.getModifiers()) && Modifier.isPublic(clazz.getModifiers());
	}
}
