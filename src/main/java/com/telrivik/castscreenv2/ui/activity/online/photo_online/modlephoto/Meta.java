/*
 * Holds a search answer's meta block as Gson reads it: each field takes the JSON value found under
 * the key named in its @SerializedName, and each has a plain getter and setter pair. Nested
 * objects are read by the TotalResults, RelatedSearch, Translation and Seo models. Nothing here
 * validates, defaults or copies values, so whatever Gson produced, or a setter stored, is what
 * callers get back.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the meta block. Any key missing from the JSON leaves its field null, including the
 * Boolean and list fields.
 */
public class Meta {

    /**
     * A JSON empty string stays an empty String here, while a missing key leaves null.
     */
    @SerializedName("raw_query")
    @Expose
    private String rawQuery;
    /**
     * TotalResults has no fields, so a JSON object here becomes an empty instance and JSON null or
     * a missing key leaves null; only presence is recorded.
     */
    @SerializedName("total_results")
    @Expose
    private TotalResults totalResults;
    /**
     * Lists start null, not empty, so check for null before iterating.
     */
    @SerializedName("related_searches")
    @Expose
    private List<RelatedSearch> relatedSearches = null;
    /**
     * Elements follow Gson's default mapping, so a JSON number in this list arrives as a Double,
     * not an Integer.
     */
    @SerializedName("did_you_mean")
    @Expose
    private List<Object> didYouMean = null;
    @SerializedName("spam")
    @Expose
    private Boolean spam;
    /**
     * Each element is an empty Translation, so only the list's size carries information.
     */
    @SerializedName("translations")
    @Expose
    private List<Translation> translations = null;
    /**
     * These four text fields are Strings, so Gson reads a JSON number or boolean here as its text,
     * while a JSON object or array makes parsing fail.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("meta_title")
    @Expose
    private String metaTitle;
    @SerializedName("meta_description")
    @Expose
    private String metaDescription;
    /**
     * These fields are typed Object, so Gson fills them by its default mapping: null, String,
     * Double, Boolean, List or map, depending on the JSON value.
     */
    @SerializedName("canonical_query")
    @Expose
    private Object canonicalQuery;
    @SerializedName("canonical_locale")
    @Expose
    private Object canonicalLocale;
    @SerializedName("redirect_query")
    @Expose
    private Object redirectQuery;
    /**
     * These are boxed Booleans, so unboxing a missing value throws NullPointerException.
     */
    @SerializedName("prevent_access")
    @Expose
    private Boolean preventAccess;
    @SerializedName("robots_follow")
    @Expose
    private Boolean robotsFollow;
    @SerializedName("robots_index")
    @Expose
    private Boolean robotsIndex;
    @SerializedName("seo")
    @Expose
    private Seo seo;

    /**
     * Getters hand back the stored reference, so changing a returned list changes this object's
     * list too.
     */
    public String getRawQuery() {
        return rawQuery;
    }

    /**
     * Setters store the caller's value, list or null as given, with no check or copy.
     */
    public void setRawQuery(String rawQuery) {
        this.rawQuery = rawQuery;
    }

    public TotalResults getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(TotalResults totalResults) {
        this.totalResults = totalResults;
    }

    public List<RelatedSearch> getRelatedSearches() {
        return relatedSearches;
    }

    public void setRelatedSearches(List<RelatedSearch> relatedSearches) {
        this.relatedSearches = relatedSearches;
    }

    public List<Object> getDidYouMean() {
        return didYouMean;
    }

    public void setDidYouMean(List<Object> didYouMean) {
        this.didYouMean = didYouMean;
    }

    /**
     * Comparing with Boolean.TRUE.equals(...) treats a missing value as false without unboxing.
     */
    public Boolean getSpam() {
        return spam;
    }

    public void setSpam(Boolean spam) {
        this.spam = spam;
    }

    public List<Translation> getTranslations() {
        return translations;
    }

    public void setTranslations(List<Translation> translations) {
        this.translations = translations;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    /**
     * The Object getters need an instanceof check before any cast, since the stored type depends
     * on the JSON value.
     */
    public Object getCanonicalQuery() {
        return canonicalQuery;
    }

    public void setCanonicalQuery(Object canonicalQuery) {
        this.canonicalQuery = canonicalQuery;
    }

    public Object getCanonicalLocale() {
        return canonicalLocale;
    }

    public void setCanonicalLocale(Object canonicalLocale) {
        this.canonicalLocale = canonicalLocale;
    }

    public Object getRedirectQuery() {
        return redirectQuery;
    }

    public void setRedirectQuery(Object redirectQuery) {
        this.redirectQuery = redirectQuery;
    }

    public Boolean getPreventAccess() {
        return preventAccess;
    }

    public void setPreventAccess(Boolean preventAccess) {
        this.preventAccess = preventAccess;
    }

    public Boolean getRobotsFollow() {
        return robotsFollow;
    }

    public void setRobotsFollow(Boolean robotsFollow) {
        this.robotsFollow = robotsFollow;
    }

    public Boolean getRobotsIndex() {
        return robotsIndex;
    }

    public void setRobotsIndex(Boolean robotsIndex) {
        this.robotsIndex = robotsIndex;
    }

    public Seo getSeo() {
        return seo;
    }

    public void setSeo(Seo seo) {
        this.seo = seo;
    }

}
