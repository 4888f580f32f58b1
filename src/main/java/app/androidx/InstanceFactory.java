/*
 * Untyped counterpart of InstanceProvider, returning a plain Object from get.
 */
package app.androidx;

/**
 * Supplies an instance each time it is asked.
 */
public interface InstanceFactory {
    Object get();
}
