/*
 * Builds localized message strings for the REST management layer. Each public method pairs a fixed
 * message key with its String arguments, looks up the pattern through a Localizer bound to one
 * locale, and fills the pattern with java.text.MessageFormat. A constructor chooses the Localizer
 * once, from a locale and the CustomBeanTextTextLocalizer resource name, and every msg method then
 * only reads it. Callers get an instance through getInstance or a constructor and may then call
 * the msg methods in any order, since no other state is kept between calls.
 */
package weblogic.management.rest.bean.utils.custom;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18n.logging.BaseTextFormatter;
import weblogic.i18ntools.L10nLookup;

/**
 * Adds message methods to BaseTextFormatter, and each one works only through the l10n field. An
 * instance is therefore tied to the locale chosen at construction, and messages in another locale
 * need a new instance.
 */
public class CustomBeanTextTextFormatter extends BaseTextFormatter {
    /**
     * Set once by whichever constructor runs and only read afterwards, so every message from one
     * instance comes from the same locale.
     */
    private Localizer l10n;

    /**
     * Reads Locale.getDefault() at construction time, so a later change of the JVM default locale
     * does not affect this instance. This class's own class loader is what L10nLookup uses to find
     * the localizer resource.
     */
    public CustomBeanTextTextFormatter(){
        l10n = L10nLookup.getLocalizer(
        Locale.getDefault(),
            "weblogic.management.rest.bean.utils.custom.CustomBeanTextTextLocalizer",
            CustomBeanTextTextFormatter.class.getClassLoader());
    }

    /**
     * Same lookup as the no-argument constructor, but the locale comes from the caller instead of
     * the JVM default.
     */
    public CustomBeanTextTextFormatter(Locale l){
        l10n = L10nLookup.getLocalizer(
            l,
            "weblogic.management.rest.bean.utils.custom.CustomBeanTextTextLocalizer",
            CustomBeanTextTextFormatter.class.getClassLoader());
    }

    /**
     * Returns a fresh formatter on every call rather than a cached one, so each call repeats the
     * L10nLookup.getLocalizer step. Callers formatting many messages can keep and reuse the
     * returned instance.
     */
    public static CustomBeanTextTextFormatter getInstance(){
        return new CustomBeanTextTextFormatter();
    }

    /**
     * Locale-specific counterpart of getInstance() that also creates a new instance each time.
     */
    public static CustomBeanTextTextFormatter getInstance(Locale l){
        return new CustomBeanTextTextFormatter(l);
    }

    /**
     * Zero-argument message, but the pattern still goes through MessageFormat. A doubled '' in the
     * looked-up text prints one quote, a single quote starts a quoted section, and a placeholder
     * such as {0} with no argument is left in the output as the literal text {0}.
     */
    public String msgDeploymentMissingName(){
        String id = "DEPLOYMENT_MISSING_NAME";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        // MessageFormat.format throws IllegalArgumentException if the looked-up pattern is
        // malformed, for example an unmatched brace. It formats with the default format locale,
        // but every argument here is a String, so only the pattern text depends on the locale of
        // l10n.
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgDeploymentMissingSourcePath(){
        String id = "DEPLOYMENT_MISSING_SOURCE_PATH";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * Two-argument messages put arg0 into {0} and arg1 into {1}. Placement is set by the pattern,
     * not by argument order: a pattern holding {1} before {0}, given arguments a and b, yields
     * text with b before a.
     */
    public String msgDeploymentApplicationNotFound(String arg0, String arg1){
        String id = "DEPLOYMENT_APPLICATION_NOT_FOUND";
        String subsystem = "management-services-webapp";
        // A null argument is not rejected; MessageFormat writes the text null in its place.
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * Same two-slot layout as msgDeploymentApplicationNotFound under its own key, so the
     * application and library wording can differ in the resource.
     */
    public String msgDeploymentLibraryNotFound(String arg0, String arg1){
        String id = "DEPLOYMENT_LIBRARY_NOT_FOUND";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * Both arguments are plain Strings and nothing checks them, so swapping arg0 and arg1 at a
     * call site silently swaps them in the message.
     */
    public String msgDeploymentApplicationAlreadyExists(String arg0, String arg1){
        String id = "DEPLOYMENT_APPLICATION_ALREADY_EXISTS";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgDeploymentLibraryAlreadyExists(String arg0, String arg1){
        String id = "DEPLOYMENT_LIBRARY_ALREADY_EXISTS";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * One-argument messages fill only {0}. A pattern that mentions {1} would print {1} literally,
     * because the argument array has one element.
     */
    public String msgDeploymentTargetNotFound(String arg0){
        String id = "DEPLOYMENT_TARGET_NOT_FOUND";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * From here through msgNonComparableMergeOn the methods share one shape, a key plus a one- or
     * two-element argument array, and differ only in the key looked up.
     */
    public String msgMergeCollectionNotSupported(String arg0){
        String id = "MERGE_COLLECTION_NOT_SUPPORTED";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeOnNotSupported(String arg0){
        String id = "MERGE_ON_NOT_SUPPORTED";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeMissingCollectionMergeRule(String arg0){
        String id = "MERGE_MISSING_COLLECTION_MERGE_RULE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgIncompatibleMergeCollectionRules(String arg0){
        String id = "INCOMPATIBLE_MERGE_COLLECTION_RULES";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgNonBooleanValue(String arg0){
        String id = "NON_BOOLEAN_VALUE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgNonStringValue(String arg0){
        String id = "NON_STRING_VALUE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * As with the other two-argument methods, arg0 maps to {0} and arg1 to {1}. An empty string
     * leaves that slot blank in the text rather than failing.
     */
    public String msgIncompatibleMergeFieldRules(String arg0, String arg1){
        String id = "INCOMPATIBLE_MERGE_FIELD_RULES";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeMissingFieldName(String arg0, String arg1){
        String id = "MERGE_MISSING_FIELD_NAME";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMissingFieldMergeRule(String arg0, String arg1){
        String id = "MISSING_FIELD_MERGE_RULE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeLinksNotSupported(String arg0){
        String id = "MERGE_LINKS_NOT_SUPPORTED";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeExcludeLinksNotSupported(String arg0){
        String id = "MERGE_EXCLUDE_LINKS_NOT_SUPPORTED";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeExcludeFieldsNotSupported(String arg0){
        String id = "MERGE_EXCLUDE_FIELDS_NOT_SUPPORTED";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeIdentityNotSupported(String arg0){
        String id = "MERGE_IDENTITY_NOT_SUPPORTED";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeNonNumberProperty(String arg0){
        String id = "MERGE_NON_NUMBER_PROPERTY";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeNonConstantSameValueProperty(String arg0){
        String id = "MERGE_NON_CONSTANT_SAME_VALUE_PROPERTY";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgMergeOnFieldNotFound(String arg0){
        String id = "MERGE_ON_FIELD_NOT_FOUND";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgNonComparableMergeOn(String arg0){
        String id = "NON_COMPARABLE_MERGE_ON";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * The values are inserted as given and no date parsing happens here. If the pattern gave a
     * placeholder a format type such as date, a String argument would make MessageFormat throw
     * IllegalArgumentException.
     */
    public String msgIncorrectlyFormattedDateTime(String arg0, String arg1){
        String id = "INCORRECTLY_FORMATTED_DATE_TIME";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * Takes no arguments, so the result depends only on the pattern that l10n returns for the key.
     */
    public String msgSearchLogIncompatibleWithLastMinutes(){
        String id = "SEARCH_LOG_INCOMPATIBLE_WITH_LAST_MINUTES";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgSearchLogIncompatibleWithSince(){
        String id = "SEARCH_LOG_INCOMPATIBLE_WITH_SINCE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * Braces or quotes inside a value appear unchanged in the output, because MessageFormat
     * inserts plain String argument text as is rather than parsing it as pattern syntax.
     */
    public String msgSearchLogInvalidQuery(String arg0, String arg1){
        String id = "SEARCH_LOG_INVALID_QUERY";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * The title and description methods from here to the end take no arguments. Because their text
     * still passes through MessageFormat, an apostrophe meant to appear in the result has to be
     * doubled in the resource.
     */
    public String msgDomainRuntimeApiTitle(){
        String id = "DOMAIN_RUNTIME_API_TITLE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgDomainRuntimeMTApiTitle(){
        String id = "DOMAIN_RUNTIME_MT_API_TITLE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgDomainConfigApiTitle(){
        String id = "DOMAIN_CONFIG_API_TITLE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgDomainConfigMTApiTitle(){
        String id = "DOMAIN_CONFIG_MT_API_TITLE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServerRuntimeApiTitle(){
        String id = "SERVER_RUNTIME_API_TITLE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServerRuntimeMTApiTitle(){
        String id = "SERVER_RUNTIME_MT_API_TITLE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServerConfigApiTitle(){
        String id = "SERVER_CONFIG_API_TITLE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServerConfigMTApiTitle(){
        String id = "SERVER_CONFIG_MT_API_TITLE";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgEditApiTitle(){
        String id = "EDIT_API_TITLE_MT";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgEditMTApiTitle(){
        String id = "EDIT_MT_API_TITLE_MT";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * Descriptions follow the titles key for key, one method per API kind. Each call is an
     * independent lookup with no caching in this class.
     */
    public String msgDomainRuntimeApiDescription(){
        String id = "DOMAIN_RUNTIME_API_DESCRIPTION";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgDomainRuntimeMTApiDescription(){
        String id = "DOMAIN_RUNTIME_MT_API_DESCRIPTION";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgDomainConfigApiDescription(){
        String id = "DOMAIN_CONFIG_API_DESCRIPTION";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgDomainConfigMTApiDescription(){
        String id = "DOMAIN_CONFIG_MT_API_DESCRIPTION";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServerRuntimeApiDescription(){
        String id = "SERVER_RUNTIME_API_DESCRIPTION";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServerRuntimeMTApiDescription(){
        String id = "SERVER_RUNTIME_MT_API_DESCRIPTION";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServerConfigApiDescription(){
        String id = "SERVER_CONFIG_API_DESCRIPTION";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServerConfigMTApiDescription(){
        String id = "SERVER_CONFIG_MT_API_DESCRIPTION";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgEditApiDescription(){
        String id = "EDIT_API_DESCRIPTION_MT";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    /**
     * Like every method here it has no fallback text of its own, so the result comes entirely from
     * what l10n returns for the key.
     */
    public String msgEditMTApiDescription(){
        String id = "EDIT_MT_API_DESCRIPTION_MT";
        String subsystem = "management-services-webapp";
        Object[] args = new Object[] { };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

}
