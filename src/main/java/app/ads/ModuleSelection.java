/*
 * Holds a type code with a width and height, and builds one from a request by checking three flags
 * in order, falling back to type 1 with sizes copied from the request.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzq;

public final class ModuleSelection {
    public int height;
    public int type;
    public int width;

    public ModuleSelection() {
        this.type = 0;
        this.width = 0;
        this.height = 0;
    }

    public ModuleSelection(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    // The order of the two size arguments depends on the last one: 3 means width then height, anything else height then width.
    public ModuleSelection(int type, int first, int second, int order) {
        if (order != 3) {
            this.type = type;
            this.height = first;
            this.width = second;
            return;
        }
        this.type = type;
        this.width = first;
        this.height = second;
    }

    /**
     * All fields keep Java's default of zero, so this matches the no-argument constructor.
     */
    public ModuleSelection(int ignored) {}

    /**
     * The first set flag wins, so m beats r and r beats q, and those cases get zero sizes.
     */
    public static ModuleSelection fromRequest(zzq request) {
        if (request.m) {
            return new ModuleSelection(3, 0, 0, 2);
        }
        if (request.r) {
            return new ModuleSelection(2, 0, 0, 2);
        }
        if (request.q) {
            return new ModuleSelection(0, 0, 0, 2);
        }
        // Order 2 is not 3, so o becomes the height and l the width.
        return new ModuleSelection(1, request.o, request.l, 2);
    }

    public final boolean isFluid() {
        return this.type == 3;
    }
}
