/*
 * Holds the four link fields and gives AppLinkModel value semantics. The constructor rejects a
 * null type or source but allows null segments and parameters, and equals, hashCode and toString
 * handle those nullable fields explicitly. The nested builder collects the fields, checks that
 * type and source were set, and returns a ParcelableAppLinkModel, which adds parcel support on top
 * of this class.
 */
package com.solrenix.jumbolotto.components.links;

import androidx.annotation.Nullable;

import com.solrenix.util.collections.ImmutableList;

import java.util.List;
import java.util.Map;

abstract class AutoValueAppLinkModel extends AppLinkModel {

    private final AppLinkType type;
    private final AppLinkSource source;
    private final ImmutableList<String> pathSegments;
    private final Map<String, List<String>> queryParameters;

    AutoValueAppLinkModel(AppLinkType type, AppLinkSource source, @Nullable ImmutableList<String> pathSegments, @Nullable Map<String, List<String>> queryParameters) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (source == null) {
            throw new NullPointerException("Null source");
        }
        this.source = source;
        this.pathSegments = pathSegments;
        this.queryParameters = queryParameters;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any AppLinkModel, reading the other side through its getters. A null
        // field matches only a null field.
        if (o instanceof AppLinkModel) {
            AppLinkModel that = (AppLinkModel) o;
            return this.type.equals(that.getType())
                    && this.source.equals(that.getSource())
                    && (this.pathSegments == null ? that.getPathSegments() == null : this.pathSegments.equals(that.getPathSegments()))
                    && (this.queryParameters == null ? that.getQueryParameters() == null : this.queryParameters.equals(that.getQueryParameters()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, with
        // null counting as 0, and int overflow wraps. The same four fields feed equals, so equal
        // models get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= source.hashCode();
        h *= 1000003;
        h ^= (pathSegments == null) ? 0 : pathSegments.hashCode();
        h *= 1000003;
        h ^= (queryParameters == null) ? 0 : queryParameters.hashCode();
        return h;
    }

    @Nullable
    @Override
    public ImmutableList<String> getPathSegments() {
        return pathSegments;
    }

    @Nullable
    @Override
    public Map<String, List<String>> getQueryParameters() {
        return queryParameters;
    }

    @Override
    public AppLinkSource getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "AppLinkModel{"
                + "type=" + type + ", "
                + "source=" + source + ", "
                + "pathSegments=" + pathSegments + ", "
                + "queryParameters=" + queryParameters
                + "}";
    }

    @Override
    public AppLinkType getType() {
        return type;
    }

    static class AutoValueAppLinkModelBuilder extends AppLinkModel.AppLinkModelBuilder {
        /**
         * These fields stay null until their setters run; build() checks only type and source.
         */
        private AppLinkType type;
        private AppLinkSource source;
        private ImmutableList<String> pathSegments;
        private Map<String, List<String>> queryParameters;

        @Override
        AppLinkModel build() {
            // Missing names are appended one by one, so a builder with neither field set throws
            // "Missing required properties: type source".
            String missing = "";
            if (this.type == null) {
                missing += " type";
            }
            if (this.source == null) {
                missing += " source";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableAppLinkModel(
                    this.type,
                    this.source,
                    this.pathSegments,
                    this.queryParameters);
        }

        @Override
        AppLinkModelBuilder setPathSegments(@Nullable ImmutableList<String> pathSegments) {
            this.pathSegments = pathSegments;
            return this;
        }

        @Override
        AppLinkModelBuilder setQueryParameters(@Nullable Map<String, List<String>> queryParameters) {
            this.queryParameters = queryParameters;
            return this;
        }

        @Override
        AppLinkModelBuilder setSource(AppLinkSource source) {
            // Null is rejected here, and build() also catches a source that was never set.
            if (source == null) {
                throw new NullPointerException("Null source");
            }
            this.source = source;
            return this;
        }

        AppLinkModelBuilder setType(AppLinkType type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }
    }

}
