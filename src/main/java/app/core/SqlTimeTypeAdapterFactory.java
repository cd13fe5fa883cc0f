/*
 * Type adapter factory that supplies a TimeValueAdapter(0) when the requested raw type is exactly
 * java.sql.Time and returns null for any other type.
 */
package app.core;

import java.sql.Time;

public final class SqlTimeTypeAdapterFactory
    implements AdapterFactory
{

    public SqlTimeTypeAdapterFactory()
    {
    }

    @Override
    public final ValueAdapter create(JsonContext context, TypeDescriptor typedescriptor)
    {
        if(typedescriptor.rawType == Time.class)
            return new TimeValueAdapter(0);
        else
            return null;
    }
}
