/*
 * Stand-in for Retrofit under its obfuscated name: holds the OkHttp client, the base URL, the
 * converter and call-adapter factories and the callback executor, and parses each service method
 * once (b). a_2 is Retrofit.Builder: platform a, client b, base URL c, converter factories d,
 * call-adapter factories e. g is validateEagerly.
 */
package oq;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import jp.d0;
import jp.t_2;
import jp.x_2;

public final class c0_2 {
    public final x_2 a;
    public final t_2 c;
    public final List<Converter.Factory> d;
    public final List<c_2.a_2> e;
    public final Executor f;
    public final boolean g;

    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public c0_2(x_2 client, t_2 baseUrl, List converterFactories, List callAdapterFactories,
            Executor callbackExecutor, boolean validateEagerly) {
        this.a = client;
        this.c = baseUrl;
        this.d = converterFactories;
        this.e = callAdapterFactories;
        this.f = callbackExecutor;
        this.g = validateEagerly;
    }

    /**
     * The parsed form of a service method, made on first use and kept.
     */
    public ServiceMethod b(Method method) {
        ServiceMethod result = serviceMethods.get(method);
        if (result != null) {
            return result;
        }
        synchronized (serviceMethods) {
            result = serviceMethods.get(method);
            if (result == null) {
                result = ServiceMethod.parse(this, method);
                serviceMethods.put(method, result);
            }
        }
        return result;
    }

    public c_2<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        for (c_2.a_2 factory : e) {
            c_2<?, ?> adapter = factory.a(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    /**
     * The first converter for type from the factories after skipPast (from the start when null).
     */
    public Converter<d0, ?> responseBodyConverter(Converter.Factory skipPast, Type type, Annotation[] annotations) {
        int start = d.indexOf(skipPast) + 1;
        for (int i = start; i < d.size(); i++) {
            Converter<d0, ?> converter = d.get(i).responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    public static final class a_2 {
        public final w_2 a;
        public x_2 b;
        public t_2 c;
        public final List<Converter.Factory> d = new ArrayList<>();
        public final List<c_2.a_2> e = new ArrayList<>();

        public a_2() {
            this.a = w_2.c;
        }
    }
}
