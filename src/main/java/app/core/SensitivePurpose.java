/*
 * Data record for a purpose with id, order, title, description, a national id list and a mutable
 * Boolean value that starts as false. Equality and hashing cover all six fields.
 */
package app.core;

import java.util.ArrayList;

public final class SensitivePurpose {
    public final Integer id;
    public final Integer order;
    public final String title;
    /**
     * The only mutable field. Because it feeds hashCode, changing it while the object sits in a
     * hash-based collection breaks lookups there.
     */
    public Boolean value;
    public final String description;
    public final ArrayList nationalIds;

    public SensitivePurpose(Integer num, Integer num2, String str, String str2, ArrayList arrayList) {
        Boolean bool = Boolean.FALSE;
        this.id = num;
        this.order = num2;
        this.title = str;
        this.value = bool;
        this.description = str2;
        this.nationalIds = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SensitivePurpose) {
                SensitivePurpose sensitivePurpose = (SensitivePurpose) obj;
                // id, order and nationalIds are dereferenced directly, so a null in any of them
                // throws NullPointerException here and in hashCode.
                if (this.id.equals(sensitivePurpose.id) && this.order.equals(sensitivePurpose.order) && Strings.equal(this.title, sensitivePurpose.title) && Strings.areEqual(this.value, sensitivePurpose.value) && Strings.equal(this.description, sensitivePurpose.description) && this.nationalIds.equals(sensitivePurpose.nationalIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in order with a multiplier of 31. A null title, value or description
        // contributes 0.
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = (this.order.hashCode() + hashCode) * 31;
        String str = this.title;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.value;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this.description;
        return this.nationalIds.hashCode() + ((hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "MSPASensitivePurpose(id=" + this.id + ", order=" + this.order + ", title=" + this.title + ", value=" + this.value + ", description=" + this.description + ", nationalIds=" + this.nationalIds + ")";
    }
}
