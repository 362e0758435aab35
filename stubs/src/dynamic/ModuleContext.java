/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the wrapper of an object handed to the ads module.
 */
package dynamic;

public class ModuleContext extends wrapper.ModuleContext implements ModuleHandle {

    public ModuleContext(Object wrapped) {
        super(wrapped);
    }
}
