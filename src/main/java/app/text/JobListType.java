/*
 * Gson type token that keeps the List<? extends ItemGroup> element type available at runtime for
 * deserialization.
 */
package app.text;

import app.model.search.ItemGroup;

import java.util.List;

public final class JobListType extends com.google.gson.reflect.TypeToken<List<? extends ItemGroup>> {}
