/* Stand-in for OkHttp's Interceptor under its obfuscated name: a is intercept; a_2 is the chain (op.f_2). */
package jp;

public interface u_2 {
    c0_2 a(a_2 chain);

    interface a_2 {
    }
}
