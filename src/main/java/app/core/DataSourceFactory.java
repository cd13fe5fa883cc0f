/*
 * Supplies media3 data sources for one context, building each through DefaultDataSource.Factory.
 */
package app.core;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

/** Creates data sources for a context (media3's DefaultDataSource.Factory). */
public class DataSourceFactory implements DataSource.Factory {
    public final Context context;

    public DataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        // A new DefaultDataSource.Factory is built on every call, so no factory state carries over
        // between sources.
        return new DefaultDataSource.Factory(context).createDataSource();
    }
}
