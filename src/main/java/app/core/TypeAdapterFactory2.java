/*
 * Offers one ValueAdapter for a class. Mode 0 matches that exact class only; any other mode
 * matches the class and its subtypes and wraps the adapter in a HierarchyAdapter that carries the
 * requested raw type. A non-match returns null. toString names the matching rule in force.
 */
package app.core;

public final class TypeAdapterFactory2 implements AdapterFactory {
    public final ValueAdapter adapter;
    public final int mode;
    public final Class type;

    public TypeAdapterFactory2(Class type, ValueAdapter adapter, int i) {
        this.mode = i;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final ValueAdapter create(JsonContext jsonContext, TypeKey typeKey) {
        int i = this.mode;
        Class rawType = typeKey.rawType;
        switch (i) {
            case 0:
                // Compares Class objects by identity: with type Number, a request for Integer gets
                // null in mode 0 but a HierarchyAdapter in other modes.
                if (rawType != this.type) {
                    return null;
                }
                return this.adapter;
            default:
                if (!this.type.isAssignableFrom(rawType)) {
                    return null;
                }
                return new HierarchyAdapter(this, this.adapter, rawType);
        }
    }

    @Override
    public final String toString() {
        int i = this.mode;
        switch (i) {
            case 0:
                String name = this.type.getName();
                String obj = String.valueOf(this.adapter);
                // Presizes the builder: "Factory[type=" (13) plus ",adapter=" (9) make 22, plus 1
                // for the closing bracket.
                StringBuilder sb = new StringBuilder(name.length() + 22 + obj.length() + 1);
                HashUtil.joinTo(sb, "Factory[type=", name, ",adapter=", obj);
                sb.append("]");
                return sb.toString();
            default:
                String name2 = this.type.getName();
                String obj2 = String.valueOf(this.adapter);
                // "Factory[typeHierarchy=" (22) plus ",adapter=" (9) make 31.
                StringBuilder sb2 = new StringBuilder(name2.length() + 31 + obj2.length() + 1);
                HashUtil.joinTo(sb2, "Factory[typeHierarchy=", name2, ",adapter=", obj2);
                sb2.append("]");
                return sb2.toString();
        }
    }
}
