/*
 * Builds one shared Gson instance in a static initializer when the class first loads, using
 * explicitly chosen settings: the default excluder and long policy, field names kept as declared,
 * no instance creators and no registered type adapters. Values read into untyped targets become
 * doubles, while Number targets get lazily parsed numbers. Because the field is static and final,
 * every reader of it gets this same configuration.
 */
package app.gson;

import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class AppConfig extends Application {

    public static final Gson gson;

    static {
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        int defaultStyle = Gson.k;
        ToNumberPolicy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        // Both source lists are still empty here, so size is 0 and capacity works out to 0 + 0 + 3
        // = 3.
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        // registered factories in reverse order, followed by the hierarchy factories in reverse order
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        // The original factories and hierarchyFactories lists are passed alongside the combined
        // list, which holds the reversed copies.
        gson = new Gson(excluder, fieldNamingPolicy, instanceCreators, true, true, longSerializationPolicy,
                factories, hierarchyFactories, allFactories, objectToNumberStrategy, numberToNumberStrategy);
    }
}
