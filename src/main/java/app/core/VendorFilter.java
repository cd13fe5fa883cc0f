package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Which vendors are shown: googleVendorIds starting with 1 keeps all Google vendors and with -1
 * none, otherwise lists them; a non-empty blocked list wins over the allowed list.
 */
public final class VendorFilter {
    public List<Integer> googleVendorIds = new ArrayList<>();
    public List<Integer> blockedVendorIds = new ArrayList<>();
    public List<Integer> allowedVendorIds = new ArrayList<>();
}
