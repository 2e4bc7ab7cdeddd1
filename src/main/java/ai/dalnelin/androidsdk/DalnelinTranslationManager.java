/*
 * Translates an app's on-screen text at runtime, keeping all of its state in static fields shared
 * across threads. initialize must run first: it builds the base URL and, on a background executor,
 * fetches config, checks the app's package against the config's "domain", picks the current
 * language and loads its translation map. translateViewTree then swaps TextView text for entries
 * in that map on the UI thread, recording the source text and language in view tags so a later
 * pass can restore or redo it. Strings with no entry are queued, and a five-second scheduled task
 * per registered screen sends them in bulk, merges the reply into the map and walks that screen
 * again.
 */
package ai.dalnelin.androidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DalnelinTranslationManager {

    /**
     * Each initialize call appends projectId and a slash to this value; config and translation
     * requests add only a query string to the result.
     */
    private static String apiBaseUrl = "https://cdn.textcloud.example/";
    /**
     * All pending-text batch tasks, from every screen, share this one thread, so two batches never
     * run at once.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static Context appContext;
    private static String projectId;
    static private String apiKey;
    private static JSONObject configData = null;
    /**
     * Maps each source string to its translated string; it stays null until a translation fetch
     * stores a response.
     */
    private static JSONObject translationData = null;
    private static String sourceLanguage;
    private static String currentLanguage;
    /**
     * A plain list that is notified through a copy, so listeners may remove themselves during the
     * callback.
     */
    private static List<TranslationDataListener> translationDataListeners = new ArrayList<>();
    private static List<String> targetLanguages = new ArrayList<>();
    /**
     * Filled from short-lived threads started by translateText and drained by the scheduler
     * thread; the synchronized wrapper makes each single call atomic.
     */
    private static Set<String> pendingTexts = Collections.synchronizedSet(new HashSet<>());
    /**
     * Holds the texts already handed to a batch for the current language; fetchAndApplyLanguage
     * clears it so a new language can request them again.
     */
    private static Set<String> sentTexts = new HashSet<>();
    /**
     * Matched against both a TextView's own id and the id of the group that holds it.
     */
    private static List<Integer> excludedIds = new ArrayList<>();
    private static final List<DalnelinPackageVerificationListener> packageVerificationListeners = new ArrayList<>();
    private static final List<DalnelinLanguageChangeListener> languageChangeListeners = new ArrayList<>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static String packageName;
    public static boolean verified = false;
    /**
     * Holds fragment roots registered by translateFragment; once this is non-empty, a language
     * switch re-walks these instead of the activity content view.
     */
    private static List<ViewGroup> scrapedViewGroups = new ArrayList<>();

    public interface DalnelinPackageVerificationListener {
        void onPackageVerified();
    }
    public interface TranslationDataListener {
        void onTranslationDataLoaded();
    }
    public interface DalnelinLanguageChangeListener {
        void onLanguageChanged();
    }

    /**
     * These fields must be set before verifyPackageAsync, because the background check reads
     * apiBaseUrl and apiKey, and later reads appContext for the saved language.
     */
    public static void initialize(Context context, String apiKey, String projectId, ArrayList<Integer> excludedIds) {
        DalnelinTranslationManager.apiKey = apiKey;
        DalnelinTranslationManager.projectId = projectId;
        apiBaseUrl = apiBaseUrl + projectId + "/";
        appContext = context.getApplicationContext();
        packageName = context.getPackageName();
        DalnelinTranslationManager.excludedIds = excludedIds;
        verifyPackageAsync(context.getPackageName());
    }

    public static void addLanguageChangeListener(DalnelinLanguageChangeListener listener) {
        if (listener != null) {
            languageChangeListeners.add(listener);
        }
    }

    /**
     * If data is already loaded, the listener fires at once on the caller's thread; otherwise it
     * fires later on the main thread.
     */
    public static void addTranslationDataListener(TranslationDataListener listener) {
        translationDataListeners.add(listener);
        if (translationData != null) {
            listener.onTranslationDataLoaded();
        }
    }

    public static void addPackageVerificationListener(DalnelinPackageVerificationListener listener) {
        if (listener != null) {
            packageVerificationListeners.add(listener);
        }
    }

    /**
     * Reached after the initial translation fetch finishes; notifyPackageVerified does the same
     * work when no fetch is needed. Clearing the list means each listener fires at most once, and
     * listeners added afterwards are not called here.
     */
    private static void runPackageVerificationCallbacks() {
        for (DalnelinPackageVerificationListener listener : packageVerificationListeners) {
            listener.onPackageVerified();
        }
        packageVerificationListeners.clear();
        verified = true;
    }

    private static void notifyPackageVerified(){
        for (DalnelinPackageVerificationListener listener : packageVerificationListeners) {
            listener.onPackageVerified();
        }
        packageVerificationListeners.clear();
        verified = true;
    }

    private static void notifyTranslationDataListeners() {
        for (TranslationDataListener listener : new ArrayList<>(translationDataListeners)) {
            listener.onTranslationDataLoaded();
        }
    }

    private static void notifyLanguageChangeListeners() {
        for (DalnelinLanguageChangeListener listener : languageChangeListeners) {
            listener.onLanguageChanged();
        }
    }

    private static String getSavedLanguage(){
        if (appContext == null) {
            return null;
        }
        // The file and key are shared with saveLanguage; null means nothing is saved yet or
        // initialize has not run.
        SharedPreferences prefs = appContext.getSharedPreferences("DalnelinTranslationPrefs", Context.MODE_PRIVATE);
        return prefs.getString("current_language", null);
    }

    /**
     * Returns false if called before config has set currentLanguage.
     */
    public static boolean isTranslating() {
        return currentLanguage != null && !(currentLanguage.equals(sourceLanguage));
    }

    private static void saveLanguage(String language) {
        if (appContext == null) {
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("DalnelinTranslationPrefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before this method returns, on
        // whatever thread called it.
        prefs.edit().putString("current_language", language).commit();
    }

    private static void postPackageVerificationCallbacks() {
        new Handler(Looper.getMainLooper()).post(DalnelinTranslationManager::runPackageVerificationCallbacks);
    }

    private static void postTranslationDataNotification() {
        new Handler(Looper.getMainLooper()).post(DalnelinTranslationManager::notifyTranslationDataListeners);
    }

    private static void verifyPackageAsync(String packageName) {
        Log.d("DALNELIN_TRANSLATION_MANAGER", "Verifying: ");
        executor.execute(() -> verifyPackage(packageName));
    }

    private static void fetchTranslationsAsync(String language, Runnable onComplete) {
        executor.execute(() -> fetchTranslations(language, onComplete));
    }

    /**
     * Runs on the executor thread after configData is set. A missing "targetLanguages" array
     * throws JSONException, which verifyPackage catches, leaving currentLanguage unset and firing
     * no verification callback.
     */
    private static void applyConfig() throws JSONException {
        String savedLanguage = getSavedLanguage();
        // optString yields an empty string, not null, when the key is absent.
        sourceLanguage = configData.optString("sourceLanguage");
        JSONArray jsonArray = configData.getJSONArray("targetLanguages");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Entries are appended to the existing list, not replaced.
            targetLanguages.add(jsonArray.getString(i));
        }
        // A saved language survives only if config still lists it. For example, saved "de" with
        // targets ["fr","es"] falls back to the source language and overwrites the saved value.
        if (savedLanguage != null && targetLanguages.contains(savedLanguage)) {
            currentLanguage = savedLanguage;
        } else {
            currentLanguage = sourceLanguage;
            saveLanguage(currentLanguage);
        }
        // When a target language is active, verification callbacks wait until its translations are
        // fetched, whether or not the fetch succeeds. In the source-language case they are posted
        // now and translationData stays null.
        if (sourceLanguage != null && !sourceLanguage.equals(currentLanguage)){
            Runnable onComplete = DalnelinTranslationManager::postPackageVerificationCallbacks;
            fetchTranslationsAsync(currentLanguage, onComplete);
        } else {
            new Handler(Looper.getMainLooper()).post(DalnelinTranslationManager::notifyPackageVerified);
        }
    }

    /**
     * configData is stored before the domain check, so it is kept even when the package does not
     * match.
     */
    private static void verifyPackage(String packageNameAtVerification) {
        try {
            String liveApi = apiBaseUrl + "?lang="+apiKey+"&sourceOrigin=config";
            // DalnelinApi.get reports failure as an object with an "error" key rather than by
            // throwing; that object's "domain" reads as empty, so it fails the match below.
            JSONObject metaData = DalnelinApi.get(liveApi, null);
            configData = metaData;
            Log.d("DALNELIN_TRANSLATION_MANAGER", "metaData: "+ metaData.optString("domain"));
            // Only an exact string match with the app's package name proceeds to applyConfig.
            if (packageNameAtVerification.equals(metaData.optString("domain"))) {
                Log.d("DALNELIN_TRANSLATION_MANAGER", "Verification successful");
                applyConfig();
            } else {
                Log.e("DALNELIN_TRANSLATION_MANAGER", "Initialization blocked. Invalid package name: " + packageNameAtVerification);
            }
        } catch (Exception e) {
            Log.e("DALNELIN_TRANSLATION_MANAGER", "Exception during package verification: " + e.getMessage());
        }
    }

    /**
     * Runs on the executor; the response is kept only if the language has not changed while the
     * request was in flight.
     */
    private static void fetchTranslations(String language, Runnable onComplete) {
        try {
            String liveApi = apiBaseUrl + "?lang=" + language + "&sourceOrigin=" + packageName;
            JSONObject translationResponse = DalnelinApi.get(liveApi, null);
            // Any non-null object is accepted as the translation map here, including DalnelinApi's
            // reply with an "error" key.
            if (translationResponse != null) {
                if (language.equals(currentLanguage)) {
                    translationData = translationResponse;
                    postTranslationDataNotification();
                }
            }
        } catch (Exception e) {
            Log.e("DALNELIN_TRANSLATION_MANAGER", "Exception fetching translation data: " + e.getMessage());
        } finally {
            // Posted from finally so that onComplete runs on the main thread even when the fetch
            // throws.
            new Handler(Looper.getMainLooper()).post(onComplete);
        }
    }

    public static void setLanguage(final Activity activity, String newLanguage) {
        // A language is accepted only when it is a target or the source and differs from the
        // current one. For example, with source "en", targets ["fr"] and current "en", "fr" passes
        // while "de" and "en" are rejected.
        if ((!targetLanguages.contains(newLanguage) && !newLanguage.equals(sourceLanguage))
                || newLanguage.equals(currentLanguage)) {
            Log.w("DALNELIN_TRANSLATION_MANAGER", "Attempted to set an invalid/already selected language: " + newLanguage);
            return;
        }
        // currentLanguage changes right away, before the new map arrives, so until then
        // translateText and tree walks pair the new language with the old map.
        currentLanguage = newLanguage;
        saveLanguage(newLanguage);
        executor.execute(() -> fetchAndApplyLanguage(newLanguage, activity));
    }

    private static void fetchAndApplyLanguage(String language, Activity activity) {
        try {
            String liveApi = apiBaseUrl + "?lang=" + language + "&sourceOrigin=" + packageName;
            JSONObject translationResponse = DalnelinApi.get(liveApi, null);
            // A later setLanguage call makes this result stale, so it is dropped without touching
            // any state.
            if (!language.equals(currentLanguage)) {
                return;
            }
            if (translationResponse != null) {
                translationData = translationResponse;
            } else {
                // A null reply becomes an empty map, so every lookup returns its source text and
                // queues it.
                translationData = new JSONObject();
            }
            // Clearing both sets lets every text be requested again in the new language.
            pendingTexts.clear();
            sentTexts.clear();
            // Both posts go to the main looper in order, so language-change listeners run before
            // translation-data listeners.
            new Handler(Looper.getMainLooper()).post(DalnelinTranslationManager::notifyLanguageChangeListeners);
            postTranslationDataNotification();
            if (!scrapedViewGroups.isEmpty()) {
                // Each runnable reads scrapedViewGroups by index later, on the UI thread.
                for (int i = 0; i < scrapedViewGroups.size(); i++) {
                    final int index = i;
                    activity.runOnUiThread(() -> translateScrapedView(index));
                }
            } else {
                // findViewById runs here on the executor thread; translateView then casts the
                // content view to ViewGroup.
                final View rootView = activity.findViewById(android.R.id.content);
                activity.runOnUiThread(() -> translateView(rootView));
            }
        } catch (Exception e) {
            Log.e("DALNELIN_TRANSLATION_MANAGER", "Exception fetching translation data: " + e.getMessage());
        }
    }

    private static void translateScrapedView(int index) {
        ViewGroup viewGroup = scrapedViewGroups.get(index);
        translateViewTree(viewGroup);
    }

    private static void translateView(View rootView) {
        translateViewTree((ViewGroup) rootView);
    }

    public static void attachViewObserversOnUiThread(final Activity activity) {
        activity.runOnUiThread(() -> attachViewObservers(activity));
    }

    /**
     * Translates the content view now, starts a batch task tied to this activity, then re-walks
     * the whole tree on every layout pass, scroll and focus change. Each call adds another task
     * and another three observers, and none are removed in this class.
     */
    private static void attachViewObservers(Activity activity) {
        final View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                translateViewTree(viewGroup);
            }
            startPendingTextTranslation(activity, (ViewGroup) view);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        translateViewTree(viewGroup);
                    }
                }
            });
            view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        translateViewTree(viewGroup);
                    }
                }
            });
            view.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        translateViewTree(viewGroup);
                    }
                }
            });
        }
    }

    /**
     * Used when data is already present; translateActivityView is the listener-path twin, and both
     * only attach observers.
     */
    private static void applyActivityTranslation(final Activity activity) {
        attachViewObserversOnUiThread(activity);
    }

    private static void translateActivityView(final Activity activity){
        attachViewObserversOnUiThread(activity);
    }

    /**
     * Defers work until translation data exists; the listener runs once and then removes itself.
     */
    public static void translateWhenReady(final Activity activity) {
        // When data is already loaded, observers are attached right away on the UI thread.
        if (translationData != null) {
            activity.runOnUiThread(() -> applyActivityTranslation(activity));
        } else {
            addTranslationDataListener(new TranslationDataListener() {
                @Override
                public void onTranslationDataLoaded() {
                    // The listener may remove itself here because notifyTranslationDataListeners
                    // iterates over a copy.
                    translationDataListeners.remove(this);
                    activity.runOnUiThread(() -> translateActivityView(activity));
                }
            });
        }
    }

    /**
     * These three give the fragment observers named targets; the focus handler ignores which views
     * gained or lost focus.
     */
    private static void translateOnLayout(ViewGroup viewGroup) {
        translateViewTree(viewGroup);
    }

    private static void translateOnScroll(ViewGroup viewGroup) {
        translateViewTree(viewGroup);
    }

    private static void translateOnFocusChange(ViewGroup viewGroup, View oldFocus, View newFocus) {
        translateViewTree(viewGroup);
    }

    /**
     * Does nothing until the fragment has a view, for example before onCreateView returns. The
     * root is added to scrapedViewGroups on every call, so calling this twice for one fragment
     * registers it twice and doubles its observers and batch tasks.
     */
    public static void translateFragment(final Activity activity, final Fragment fragment) {
        View fragmentView = fragment.getView();
        if (fragmentView != null && fragmentView instanceof ViewGroup) {
            ViewGroup rootView = (ViewGroup) fragmentView;
            scrapedViewGroups.add(rootView);
            translateViewTree(rootView);
            startPendingTextTranslation(activity, rootView);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> translateOnLayout(rootView));
            rootView.getViewTreeObserver().addOnScrollChangedListener(() -> translateOnScroll(rootView));
            rootView.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> translateOnFocusChange(rootView, oldFocus, newFocus));
        }
    }

    /**
     * Returns text unchanged when the current language is not a target (the source language, or
     * unset) or when no map is loaded yet. Lookup is by exact source string: with
     * {"Hello":"Bonjour"}, "Hello" gives "Bonjour", while "Bye" returns "Bye" and is queued.
     */
    public static String translateText(String text) {
        if (!targetLanguages.contains(currentLanguage)) {
            Log.d("DALNELIN_TRANSLATION_MANAGER", "Source Language selected. Returning Source Text.");
            return text;
        }
        if (translationData == null) {
            Log.d("DALNELIN_TRANSLATION_MANAGER", "Not yet verified. Please wait for verification.");
            return text;
        }
        String translatedText = translationData.optString(text, text);
        // A mapped value identical to its key also counts as a miss and is queued. Each miss
        // starts its own thread only to add the text to the set.
        if (translatedText.equals(text)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    queueText(text); // Submit the text for translation
                }
            }).start();
        }
        return translatedText;
    }

    /**
     * Depth-first walk meant for the UI thread. Three tags on each TextView carry its state: the
     * text this code set, the source text it replaced, and the language it was set for.
     */
    static void translateViewTree(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            // This checks the parent's id, so every child of an excluded group, including nested
            // groups, is skipped.
            if (excludedIds.contains(viewGroup.getId())){
                continue;
            }

            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                String originalText = (String) textView.getText().toString();
                Log.d("DALNELIN_TRANSLATION_MANAGER", "Original Text-> " + originalText);
                String translatedSnapshot = (String) textView.getTag(R.id.translatedTextTag);
                String taggedLanguage = (String) textView.getTag(R.id.languageTag);
                // Text translated for another language is reset to its tagged source, so it can be
                // redone for the current language.
                if (taggedLanguage != null && !taggedLanguage.equals(currentLanguage)) {
                    originalText = (String) textView.getTag(R.id.originalTextTag);
                    translatedSnapshot = null;
                }
                // True when the view still shows what this code set for the current language; if
                // the app has since replaced the text, the new text is taken as source. For
                // example, tag "Bonjour" with display "Bonjour" is skipped, while display
                // "Goodbye" is translated afresh.
                boolean alreadyTranslated = translatedSnapshot != null && translatedSnapshot.equals(originalText);
                if (!alreadyTranslated && !excludedIds.contains(textView.getId())) {
                    String textToTranslate = originalText;
                    Log.d("DALNELIN_TRANSLATION_MANAGER", "SCRAPER: " + textToTranslate);
                    if (isTranslating()){
                        String translated = translateText(originalText);
                        // If a mapping exists it is applied and tagged. Otherwise, when the view
                        // shows something else, the source is restored and the tags cleared; for
                        // example, "Bonjour" left over from French after switching to a language
                        // where "Hello" is unmapped.
                        if (!translated.equals(originalText)) {
                            // The tag stores the string after this replacement, so the check above
                            // matches what the view displays.
                            translated = translated.replaceAll("-", "‐");
                            Log.d("DALNELIN_TRANSLATION_MANAGER", "TRANSLATED TEXT: " + originalText + " -> " + translated);
                            textView.setText(translated);
                            textView.setTag(R.id.translatedTextTag, translated);
                            textView.setTag(R.id.originalTextTag, originalText);
                            textView.setTag(R.id.languageTag, currentLanguage);
                        } else if (!textView.getText().toString().equals(originalText)) {
                            // Restore original if mismatch found
                            textView.setText(originalText);
                            textView.setTag(R.id.translatedTextTag, null);
                            textView.setTag(R.id.originalTextTag, null);
                            textView.setTag(R.id.languageTag, null);
                        }
                    } else {
                        // If back to source language, restore original text if previously translated
                        if (textView.getTag(R.id.translatedTextTag) != null) {
                            // originalText already came from the tag when the tagged language
                            // differs, so this restores the source text.
                            textView.setText(originalText);
                            textView.setTag(R.id.translatedTextTag, null);
                            textView.setTag(R.id.originalTextTag, null);
                            textView.setTag(R.id.languageTag, null);
                        }
                    }
                }
            } else if (child instanceof ViewGroup) {
                translateViewTree((ViewGroup) child);
            }
        }
    }

    public static void queueText(String text) {
        if (!pendingTexts.contains(text)) {
            pendingTexts.add(text);
        }
    }

    /**
     * Runs on the shared scheduler at once, then five seconds after each run ends. The one-element
     * array lets the task reach its own future, which may still be null on the very first run,
     * hence the null check before cancel.
     */
    public static void startPendingTextTranslation(Activity activity, final ViewGroup viewGroup) {
        final ScheduledFuture<?>[] task = new ScheduledFuture<?>[1];
        task[0] = scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Once the activity is destroyed, the task cancels itself and sends nothing.
                if (activity.isDestroyed()) {
                    if (task[0] != null) {
                        task[0].cancel(false);
                    }
                    return;
                }
                try {
                    if (!pendingTexts.isEmpty()) {
                        Set<String> tempPending;
                        // Copying and clearing under the set's lock keeps texts queued between the
                        // two steps from being lost.
                        synchronized (pendingTexts) {
                            tempPending = new HashSet<>(pendingTexts);
                            pendingTexts.clear();
                        }
                        JSONArray textToTranslate = new JSONArray();
                        for (String text : tempPending) {
                            // Every text is marked sent, even a blank one. Blanks are therefore
                            // dropped without being retried, and a failed batch is not sent again
                            // until a language change clears sentTexts.
                            if (!sentTexts.contains(text)) {
                                sentTexts.add(text);
                                if (!text.trim().isEmpty()) {
                                    textToTranslate.put(text);
                                }
                            }
                        }
                        if (textToTranslate.length() > 0) {
                            // Captures the language at send time so that a reply for an older
                            // language can be recognised below.
                            final String requestLanguage = currentLanguage;
                            JSONObject payload = new JSONObject();
                            payload.put("sourceText", textToTranslate);
                            payload.put("targetLanguage", requestLanguage);

                            String requestUrl = "https://api.textcloud.example/v1/project/translate-app-on-demand-bulk";
                            Map<String, String> headers = new HashMap<>();
                            headers.put("x-api-key", apiKey);
                            headers.put("x-package-key", packageName);

                            // Blocks this scheduler thread through DalnelinApi's retries, which
                            // delays every other screen's batch.
                            JSONObject response = DalnelinApi.post(requestUrl, payload.toString(), headers);
                            if (response != null) {
                                // The reply's "translation" object maps each source text to its
                                // translation; DalnelinApi's error object has no such key, so
                                // nothing is merged.
                                JSONObject translatedArray = response.optJSONObject("translation");
                                // A reply that arrives after switching to another language
                                // is not merged.
                                if (translatedArray != null && !currentLanguage.equals(sourceLanguage)
                                        && requestLanguage.equals(currentLanguage)) {
                                    Iterator<String> keys = translatedArray.keys();
                                    while (keys.hasNext()) {
                                        String key = (String) keys.next();
                                        String value = translatedArray.getString(key);
                                        // Merged into the shared map in place, so later lookups on
                                        // any thread see the new entries.
                                        translationData.put(key, value);
                                    }
                                    notifyTranslationsUpdated();
                                    // Re-walks only the group this task was started for.
                                    activity.runOnUiThread(() -> translateScrapedFragment(viewGroup));
                                }
                            }else{
                                // Reached only when DalnelinApi could not build its error object.
                                System.err.println("Error in translation request.");
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("DALNELIN_TRANSLATION_MANAGER", "Error in translation request: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            private void translateScrapedFragment(ViewGroup viewGroup){
                translateViewTree(viewGroup);
            }
        }, 0, 5, TimeUnit.SECONDS);
    }

    static void notifyTranslationsUpdated() {
        postTranslationDataNotification();
    }

}
