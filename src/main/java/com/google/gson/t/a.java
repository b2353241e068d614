package com.google.gson.t;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Java doesn't yet provide a way to
 * represent generic types, so this class does. Forces clients to create a
 * subclass of this class which enables retrieval the type information even at
 * runtime.
 *
 * <p>For example, to create a type literal for {@code List<String>}, you can
 * create an empty anonymous inner class:
 *
 * <pre>
 * a&lt;List&lt;String&gt;&gt; list = new a&lt;List&lt;String&gt;&gt;() {};
 * </pre>
 */
public class a<T> {

    final Type b;
    final Class<? super T> a_4;
    final int c;

    /**
     * Protected so that only a subclass, usually an empty anonymous one, can capture T from its
     * generic superclass.
     */
    protected a() {
        this.b = d(getClass());
        this.a_4 = (Class<? super T>) $Gson$Types.getRawType(this.b);
        // The type never changes after construction, so its hash is computed once and reused by
        // hashCode.
        this.c = this.b.hashCode();
    }

    a(final Type type) {
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(type);
        this.b = $Gson$Types.canonicalize(type);
        this.a_4 = (Class<? super T>) $Gson$Types.getRawType(this.b);
        this.c = this.b.hashCode();
    }

    public static <T> a<T> a(final Class<T> type) {
        return new a<T>(type);
    }

    public static a<?> b(final Type type) {
        return new a<Object>(type);
    }

    static Type d(final Class<?> clazz) {
        final Type superclassType = clazz.getGenericSuperclass();
        // A subclass that gives no type argument, such as a raw new a() {}, has a plain Class as
        // its superclass and is rejected.
        if (superclassType instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        final ParameterizedType parameterized = (ParameterizedType) superclassType;
        // Index 0 is the single type argument supplied for T in the direct superclass.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Returns the raw (non-generic) type for this type.
     */
    public final Class<? super T> c() {
        return a_4;
    }

    /**
     * Gets underlying {@code Type} instance.
     */
    public final Type e() {
        return b;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof a && $Gson$Types.equals(b, ((a<?>) o).b);
    }

    @Override
    public final int hashCode() {
        return c;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(b);
    }
}
