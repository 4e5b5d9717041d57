/*
 * Calls static methods by reflection, picking the method by its name and by the runtime types of
 * the arguments. An argument wrapped in TypedArg gives its parameter type and value explicitly.
 * Otherwise the argument's class is used. findMethod searches a class's declared methods, then its
 * superclasses, and makes the match accessible. A parameter matches if it is assignable from the
 * argument, or if both have the same primitive form in primitiveTypes.
 */
package com.ralnevan.insight.loader;

import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtil {
    /**
     * Maps each wrapper class and each primitive class to the primitive class, so boxed and
     * primitive forms get the same value.
     */
    private static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap();

    public ReflectUtil() {
    }

    public static <T> T invokeStatic(Class<?> clazz, String methodName, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Passing null as the receiver works only for static methods; the unchecked cast means a
        // wrong T fails only when the caller uses the result.
        return (T) findMethod(clazz, methodName, toParamTypes(args)).invoke(null, unwrapArgs(args));
    }

    /**
     * Any Exception, such as a missing class, no matching method or an exception thrown by the
     * method, is logged as a warning and gives null; null is also returned for void or
     * null-returning methods.
     */
    public static <T> T invokeStaticByName(String className, String methodName, Object... args) {
        try {
            return (T) invokeStatic(Class.forName(className), methodName, args);
        } catch (Exception e) {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + methodName + StringDecryptor.decrypt("") + className, e);
            return null;
        }
    }

    private static Method findMethod(Class<?> clazz, String methodName, Class<?>... paramTypes) throws NoSuchMethodException {
        // getDeclaredMethods includes private methods but not inherited ones, hence the walk up
        // the superclasses.
        Method method = findMatchingMethod(clazz.getDeclaredMethods(), methodName, paramTypes);
        if (method == null) {
            // Object has no superclass, so the search ends here with a NoSuchMethodException that
            // has no message.
            if (clazz.getSuperclass() == null) {
                throw new NoSuchMethodException();
            } else {
                return findMethod(clazz.getSuperclass(), methodName, paramTypes);
            }
        } else {
            method.setAccessible(true);
            return method;
        }
    }

    /**
     * Returns the first match in array order; if several overloads match, which one is chosen
     * depends on the order in which the methods are listed.
     */
    private static Method findMatchingMethod(Method[] methods, String methodName, Class<?>[] paramTypes) {
        if (methodName == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        } else {
            Method[] candidates = methods;
            int count = methods.length;
            int index = 0;

            while (index < count) {
                Method candidate = candidates[index];
                if (candidate.getName().equals(methodName) && isAssignableParams(candidate.getParameterTypes(), paramTypes)) {
                    return candidate;
                }

                ++index;
            }

            return null;
        }
    }

    private static boolean isAssignableParams(Class<?>[] expected, Class<?>[] actual) {
        // toParamTypes gives null for no arguments, which matches only methods with no parameters.
        if (expected == null) {
            return actual == null || actual.length == 0;
        } else if (actual == null) {
            return expected.length == 0;
        } else if (expected.length != actual.length) {
            return false;
        } else {
            for (int i = 0; i < expected.length; ++i) {
                // Boxed and primitive forms of the same type count as a match.
                if (!expected[i].isAssignableFrom(actual[i]) && (!primitiveTypes.containsKey(expected[i]) || !((Class) primitiveTypes.get(expected[i])).equals(primitiveTypes.get(actual[i])))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Gives null, not an empty array, when args is null or empty.
     */
    private static Class<?>[] toParamTypes(Object... args) {
        Class[] types = null;
        if (args != null && args.length > 0) {
            types = new Class[args.length];

            for (int i = 0; i < args.length; ++i) {
                Object arg = args[i];
                if (arg != null && arg instanceof ReflectUtil.TypedArg) {
                    types[i] = ((ReflectUtil.TypedArg) arg).type;
                } else {
                    types[i] = arg == null ? null : arg.getClass();
                }
            }
        }

        return types;
    }

    /**
     * Unwraps each TypedArg to its value at the same index, so values stay aligned with the types
     * from toParamTypes.
     */
    private static Object[] unwrapArgs(Object... args) {
        Object[] values = null;
        if (args != null && args.length > 0) {
            values = new Object[args.length];

            for (int i = 0; i < args.length; ++i) {
                Object arg = args[i];
                if (arg != null && arg instanceof ReflectUtil.TypedArg) {
                    values[i] = ((ReflectUtil.TypedArg) arg).value;
                } else {
                    values[i] = arg;
                }
            }
        }

        return values;
    }

    static {
        primitiveTypes.put(Boolean.class, Boolean.TYPE);
        primitiveTypes.put(Byte.class, Byte.TYPE);
        primitiveTypes.put(Character.class, Character.TYPE);
        primitiveTypes.put(Short.class, Short.TYPE);
        primitiveTypes.put(Integer.class, Integer.TYPE);
        primitiveTypes.put(Float.class, Float.TYPE);
        primitiveTypes.put(Long.class, Long.TYPE);
        primitiveTypes.put(Double.class, Double.TYPE);
        primitiveTypes.put(Boolean.TYPE, Boolean.TYPE);
        primitiveTypes.put(Byte.TYPE, Byte.TYPE);
        primitiveTypes.put(Character.TYPE, Character.TYPE);
        primitiveTypes.put(Short.TYPE, Short.TYPE);
        primitiveTypes.put(Integer.TYPE, Integer.TYPE);
        primitiveTypes.put(Float.TYPE, Float.TYPE);
        primitiveTypes.put(Long.TYPE, Long.TYPE);
        primitiveTypes.put(Double.TYPE, Double.TYPE);
    }

    /**
     * Lets a caller pick the parameter type apart from the value, e.g. type String.class with a
     * null value, which toParamTypes could not otherwise type.
     */
    public static class TypedArg<T> {
        public Class<? extends T> type;
        public T value;

        public TypedArg() {
        }
    }
}
