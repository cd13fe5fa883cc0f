package com.ironsource.adqualitysdk.sdk.device;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class FieldAccessor extends ScriptObject implements ScriptValue, MemberAccess {

    public Field field;
    public Collection collection;
    public Map map;

    public final Object target;
    public final ScriptValue parent;

    public FieldAccessor(final Field field, final Object target, final ScriptValue parent)
    {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    public FieldAccessor(final Collection collection, final Object target, final ScriptValue parent)
    {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    public FieldAccessor(final Map map, final Object target, final ScriptValue parent)
    {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    public final Object getValue()
    {
        if (field != null)
        {
            try
            {
                return field.get(target);
            }
            catch (Exception e)
            {
                return null;
            }
        }
        else if (collection != null || map != null)
        {
            return target;
        }

        return null;
    }

    public final static String typeName = StringFog.decrypt("", "");
    public final static String valueKey = StringFog.decrypt("", "");
    public final static String setKey = StringFog.decrypt("", "");
    public final static String hasFieldKey = StringFog.decrypt("", "");
    public final static String fieldKey = StringFog.decrypt("", "");
    public final static String hasCollectionKey = StringFog.decrypt("", "");
    public final static String collectionKey = StringFog.decrypt("", "");
    public final static String hasMapKey = StringFog.decrypt("", "");
    public final static String mapKey = StringFog.decrypt("", "");
    public final static String parentKey = StringFog.decrypt("", "");
    public final static String targetKey = StringFog.decrypt("", "");

    @Override
    public final Object getMember(ScriptUnit unit, String key, ArrayList params, CallInfo desc, ExecutionFrame frame) {
        Object value;
        try
        {
            if (key.equals(valueKey)) {
                return getValue();
            } else if (key.equals(fieldKey)) {
                return field;
            } else if (key.equals(collectionKey)) {
                return collection;
            } else if (key.equals(hasCollectionKey)) {
                return collection != null;
            } else if (key.equals(mapKey)) {
                return map;
            } else if (key.equals(hasMapKey)) {
                return map != null;
            } else if (key.equals(hasFieldKey)) {
                return field != null;
            } else if (key.equals(parentKey)) {
                return parent;
            } else if (key.equals(targetKey)) {
                return target;
            } else if (key.equals(setKey)) {
                value = getArgument(params, 0, Object.class);
            } else {
                new UnknownMemberError(unit, frame, typeName, key).report(unit.getEnvironment());
                return null;
            }
        }
        catch (Exception exc)
        {
            ScriptErrorReporter.report(unit.getEnvironment(),
                    StringFinisher.finish("", "",
                    SuffixAppender.appendWithSuffix("", "", new StringBuilder(), key)), exc, null);
            return null;
        }
        if (field != null)
        {
            try
            {
                field.set(target, value);
            }
            catch (Exception e)
            {
                // a failed assignment is ignored
            }
        }
        return null;
    }
}
