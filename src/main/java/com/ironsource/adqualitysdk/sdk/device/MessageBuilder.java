package com.ironsource.adqualitysdk.sdk.device;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import outline.ValueAppender;

import org.json.JSONObject;

public abstract class MessageBuilder {
	
	public final static String valueSeparator = StringFog.decrypt("", "");
	public final static String delimiter;

	final public String host;
    final public String path;
	final public String query;
	public String suffix;

	public boolean sessionEnabled;
    public boolean enabled;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        delimiter = StringFog.decrypt("", "");
    }
    
    public final String getPrefix()
    {
    	String result = StringFog.decrypt("", "");
    	if (sessionEnabled)
    	{
            SdkConfig config = (SdkConfig) ConfigProvider.getConfig();
            JSONObject cfg;
            synchronized (config) {
                cfg = config.json;
            }
            String sessionCode = cfg.optString(config.sessionCodeKey);
            if (TextUtils.isEmpty(sessionCode))
            {
            	return result;
            }
            return StringFinisher.finish("", "",
                    new StringBuilder().append(result).append(valueSeparator).append(sessionCode));
    	}
    	return result;
    }
    
    public String describe()
    {
        String prefix = getPrefix();
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        ValueAppender.appendWithSuffix(host, "", builder, "");
        ValueAppender.appendWithSuffix(path, "", builder, "");
        ValueAppender.appendWithSuffix(delimiter, "", builder, "");
        ValueAppender.appendWithSuffix(query, "", builder, "");
        return builder.append(suffix).toString();
    }

    public final String describeWith(String result) {
        String prefix = getPrefix();
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        ValueAppender.appendWithSuffix(host, "", builder, "");
        StringBuilder full = SuffixAppender.appendWithSuffix("", "",
                SuffixAppender.appendWithSuffix("", "", builder.append(delimiter), result)
                .append(StringFog.decrypt("", "")).append(path), delimiter);
        full.append(StringFog.decrypt("", ""));
        ValueAppender.appendWithSuffix(query, "", full, "");
        return full.append(suffix).toString();
    }

    public MessageBuilder(String host, String path, String query, String suffix)
    {
        this.host = host;
        this.path = path;
        this.query = query;
        this.suffix = suffix;
        this.sessionEnabled = true;
        this.enabled = true;
    }
}
