/*
 * Single-method converter, so a lambda can turn a raw R into the listener's T.
 */
package unnamed;

/**
 * Turns a response of type R into the result a request's listener gets.
 */
public interface ResponseParser<T, R> {
    T parse(R response);
}
