/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: an object wrapped to cross into the ads module.
 */
package dynamic;

public interface ModuleHandle extends wrapper.ModuleHandle {
}
