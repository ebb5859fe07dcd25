/*
 * Holds app-wide state as static fields reached through static methods, with the Application
 * instance saved in onCreate so the static helpers can reach resources and preferences. onCreate
 * must run first: it stores the instance, opens the private preference file and sets up the Parse
 * client with a default push target and a publicly readable default ACL. The song list and the
 * game-mode list are built lazily on first request. Songs pair resource ids with button sequences,
 * and mode entries get their counts from SaveLocal. Play-mode flags are plain static booleans that
 * callers set and read.
 */
package com.weldarel.ocarinaoftime;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.weldarel.ocarinaoftime.activity.MainActivity;
import com.weldarel.ocarinaoftime.core.GameMode;
import com.weldarel.ocarinaoftime.core.Song;
import com.weldarel.ocarinaoftime.util.SaveLocal;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.parse.PushService;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.List;

public class App extends Application
{
    /**
     * Set at the start of onCreate, so getInstance returns null before the application object
     * exists, and any static helper that reads resources through it throws NullPointerException
     * until then.
     */
    private static App sInstance;
    /**
     * Cached handle to the PREFS_NAME file opened in MODE_PRIVATE; filled in onCreate and reopened
     * by getSharedPreferences if still null.
     */
    private static SharedPreferences mPref;
    private static final String PREFS_NAME = "PrefsUserFile";
    /**
     * Read only by isDevMode; nothing in this class assigns it after its initializer, so it stays
     * false unless edited here.
     */
    private static boolean devMode = false;
    /**
     * Overwritten on every getAppVersion call rather than kept between calls.
     */
    private static String appVersion;
    /**
     * Public tag string; the logging in this class uses its own literal tags instead.
     */
    public static String APPTAG = "OcarinaOfTime";

    /**
     * The active play mode is kept as independent static flags, all false at start; nothing here
     * stops more than one from being true at once.
     */
    private static boolean playingSongZeldaModeOn = false;
    private static boolean playingChallengeModeOn = false;
    private static boolean playingGameMemoryModeOn = false;
    /**
     * Like the mode flags, it is not written to preferences, so its value lasts only as long as
     * the process.
     */
    private static boolean appIsPlayingSequence = false;
    /**
     * Has no setter, so isForGooglePlayStore always returns the value given here.
     */
    private static boolean googlePlayStore = true; // controle para dizer se esta buildando para Google Play Store

    /**
     * Returned as-is by getAdUnit_Splash_ID; it is not read from resources.
     */
    private static String AdUnit_Splash_ID   = "YOUR_AD_UNIT_ID"; // divulgacao Google
    /**
     * Returned unchanged by getLinkWebSite.
     */
    private static String linkWebSite        = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    /**
     * Both lists start empty and are filled on first access by getListGamesMode and getListSongs;
     * the same list objects are then returned to every caller, so a change made by one caller is
     * seen by all.
     */
    private static List<GameMode> listGameMode = new ArrayList<>();
    private static List<Song> listSongs = new ArrayList<>();

    // arrays completos de todas as melodias
    private static List<String> sequence_Zelda_Lullaby         = new ArrayList<>();
    /**
     * Each sequence list holds button names drawn from "left", "up", "right", "down" and "a", in
     * playing order; setSongsSequence fills them and setSongsList hands each one to one Song.
     */
    private static List<String> sequence_Saria_Song            = new ArrayList<>();
    private static List<String> sequence_Epona_Song            = new ArrayList<>();
    private static List<String> sequence_Sun_Song              = new ArrayList<>();
    private static List<String> sequence_Song_of_Time          = new ArrayList<>();
    private static List<String> sequence_Song_of_Storms        = new ArrayList<>();
    private static List<String> sequence_Minuet_of_Forest      = new ArrayList<>();
    private static List<String> sequence_Bolero_of_Fire        = new ArrayList<>();
    private static List<String> sequence_Serenade_of_Water     = new ArrayList<>();
    private static List<String> sequence_Nocturne_of_Shadow    = new ArrayList<>();
    private static List<String> sequence_Requiem_of_Spirit     = new ArrayList<>();
    private static List<String> sequence_Prelude_of_Light      = new ArrayList<>();
    private static List<String> sequence_Song_of_Healing       = new ArrayList<>();
    private static List<String> sequence_Song_of_Soaring       = new ArrayList<>();
    private static List<String> sequence_Sonata_of_Awakening   = new ArrayList<>();
    private static List<String> sequence_Goron_Lullaby         = new ArrayList<>();
    private static List<String> sequence_New_Wave_Bossa_Nova   = new ArrayList<>();
    private static List<String> sequence_Elegy_of_Emptiness    = new ArrayList<>();
    private static List<String> sequence_Oath_to_Order         = new ArrayList<>();
    private static List<String> sequence_Song_of_Double_Time   = new ArrayList<>();
    private static List<String> sequence_Inverted_Song_of_Time = new ArrayList<>();

    @Override
    public void onCreate() //Called when the application is starting, before any other application objects have been created
    {
        super.onCreate();
        // Must come before the preference lookup below, which goes through getInstance().
        sInstance = this;

        // Opened eagerly so that getSharedPreferences normally returns this cached object without
        // touching the context again.
        mPref = getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Parse needs its application id and client key before any other Parse call, which is why
        // this precedes the push, user and ACL setup; both keys come from string resources.
        Parse.initialize(this, getString(R.string.parse_application_id), getString(R.string.parse_client_key));
        // Push notifications that name no target of their own open MainActivity.
        PushService.setDefaultPushCallback(this, MainActivity.class);
        // Lets Parse create an anonymous current user on demand, so ParseUser calls have a user
        // without any sign-in step.
        ParseUser.enableAutomaticUser();
        // A new ParseACL grants no access until the line below adds public read.
        ParseACL defaultACL = new ParseACL();

        // If you would like all objects to be private by default, remove this line.
        defaultACL.setPublicReadAccess(true);
        // The true argument also gives the current user read and write access on each object
        // created under this default.
        ParseACL.setDefaultACL(defaultACL, true);
    }

    /**
     * Saves the current ParseInstallation asynchronously; the call returns at once and the outcome
     * only reaches the log, so callers cannot learn whether it succeeded.
     */
    public static void saveParseInstalation() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.saveInBackground(new SaveCallback()
        {
            @Override
            public void done(ParseException e) {
                // A null exception means the save finished; a failure is logged with its stack
                // trace and otherwise dropped.
                if (e == null) {
                    Log.d("ParseInstallation", "Successfully saved!");
                }
                else {
                    Log.e("ParseInstallation", "Failed to save", e);
                }
            }
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance()
    {
        return sInstance;
    }

    public static boolean isDevMode() {
        return devMode;
    }

    public static boolean isForGooglePlayStore() {
        return googlePlayStore;
    }

    /**
     * Looks up the versionName of this package through PackageManager on each call.
     */
    public static String getAppVersion() {
        // Reset first so a failed lookup returns the empty string rather than a value left from an
        // earlier call.
        appVersion = "";
        try {
            // The app asks for its own package name, so the NameNotFoundException branch below
            // only prints the trace.
            appVersion = sInstance.getPackageManager().getPackageInfo(sInstance.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return appVersion;

    }

    /**
     * Falls back to opening the preference file if onCreate has not cached it; that fallback still
     * needs getInstance to be non-null.
     */
    public static SharedPreferences getSharedPreferences()
    {
        if (mPref == null) {
            mPref = getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return mPref;
    }

    /**
     * Reads the track_google_analytics boolean resource on every call, so its value follows the
     * resource configuration in use.
     */
    public static boolean isTrackingGoogleAnalytics() {
        return getInstance().getResources().getBoolean(R.bool.track_google_analytics);
    }

    /**
     * Each call asks GoogleAnalytics for a new Tracker built from the global_tracker XML config;
     * nothing is cached here, and synchronized only serializes calls on this instance.
     */
    synchronized public Tracker getTracker()
    {
        return GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
    }

    public static String getAdUnit_Splash_ID() {
        return AdUnit_Splash_ID;
    }

    public static boolean isAppIsPlayingSequence()
    {
        return appIsPlayingSequence;
    }

    public static void setAppIsPlayingSequence(boolean appIsPlayingSequence) {
        App.appIsPlayingSequence = appIsPlayingSequence;
    }

    public static boolean isGameMemoryModeOn()
    {
        return playingGameMemoryModeOn;
    }

    public static void setGameMemoryModeOn(boolean modeOn) {
        App.playingGameMemoryModeOn = modeOn;
    }

    public static boolean isPlayingSongZeldaModeOn() {
        return playingSongZeldaModeOn;
    }

    public static void setPlayingSongZeldaModeOn(boolean playingSongZeldaModeOn) {
        App.playingSongZeldaModeOn = playingSongZeldaModeOn;
    }

    public static boolean isPlayingChallengeModeOn() {
        return playingChallengeModeOn;
    }

    public static void setPlayingChallengeModeOn(boolean playingChallengeModeOn) {
        App.playingChallengeModeOn = playingChallengeModeOn;
    }

    public static String getLinkWebSite() {
        return linkWebSite;
    }

    /**
     * Builds the song list the first time it is called while empty; later calls return the same
     * filled list.
     */
    public static List<Song> getListSongs() {
        // Emptiness is the only guard, so the 21 songs are added once, provided no caller clears
        // the list.
        if (listSongs.isEmpty()) {
            setSongsList();
        }
        return listSongs;
    }

    /**
     * Lazy like getListSongs, but also rebuilds when the reference is null; after the first build
     * the list returns with whatever counts were last set.
     */
    public static List<GameMode> getListGamesMode() {
        if (listGameMode == null || listGameMode.isEmpty()) {
            setListGamesMode();
        }
        return listGameMode;
    }

    /**
     * Creates the four mode entries if the list is empty, then refreshes their counts in every
     * case, so calling it on a filled list only refreshes scores.
     */
    public static void setListGamesMode() {
        if (listGameMode == null) {
            listGameMode = new ArrayList<>();
        }

        if (listGameMode.isEmpty()) {
            // Insertion order fixes each mode's index, and updateScoresListGamesMode looks entries
            // up by MainActivity index constants, so reordering these adds means changing those
            // constants too.
            listGameMode.add( // Campos para o countSongs devem ser o score !!
                    new GameMode(getInstance().getString(R.string.game_mode_zelda_song),
                                 getInstance().getString(R.string.game_mode_zelda_song_description),
                                 R.drawable.rupees_yellow, 0));

            listGameMode.add( // Campos para o countSongs devem ser o score !!
                    new GameMode(getInstance().getString(R.string.game_mode_challenge),
                                 getInstance().getString(R.string.game_mode_challenge_description),
                                 R.drawable.rupees_orange, 0));

            listGameMode.add( // Campos para o countSongs devem ser o score !!
                    new GameMode(getInstance().getString(R.string.game_mode_memory),
                                 getInstance().getString(R.string.game_mode_memory_description),
                                 R.drawable.rupees_blue, 0));

            // Its count stays at the 0 given here unless one of the three index constants used by
            // updateScoresListGamesMode points at it.
            listGameMode.add( // Sem campos para score !!
                    new GameMode(getInstance().getString(R.string.game_mode_free),
                                 getInstance().getString(R.string.game_mode_free_description),
                                 R.drawable.rupees_green, 0));

        }

        // Runs even when the entries were just created, so counts start from saved values instead
        // of 0.
        updateScoresListGamesMode();
    }

    /**
     * Copies three saved values from SaveLocal into entries picked by index; it reads local
     * storage on each call and changes the shared GameMode objects in place.
     */
    public static void updateScoresListGamesMode()
    {
        int scoreZeldaPlayed = SaveLocal.getUserPlayedZeldaSongsCount();
        int scoreChallenge   = SaveLocal.getUserScoreChallenge();
        int scoreMemory      = SaveLocal.getUserScoreMemory();

        // Goes through getListGamesMode, so an empty list is built first; that build calls back
        // into this method once with the list already filled, so the recursion stops after one
        // level.
        App.getListGamesMode().get(MainActivity.GAME_MODE_ZELDA_SONGS).setCount(scoreZeldaPlayed);
        App.getListGamesMode().get(MainActivity.GAME_MODE_CHALLENGE).setCount(scoreChallenge);
        App.getListGamesMode().get(MainActivity.GAME_MODE_MEMORY).setCount(scoreMemory);
    }

    /**
     * Fills listSongs with 21 Song entries numbered 1 to 21 in the order added; each takes a
     * display name from string resources plus image, color and raw audio resource ids and its
     * button sequence.
     */
    private static void setSongsList()
    {
        if (listSongs == null) {
            listSongs = new ArrayList<Song>();
        }

        // Sequences are filled before the Song objects are built so each list already holds its
        // notes when passed in; setSongsSequence appends, so a second call would double every
        // sequence.
        setSongsSequence();

        // Song ids start at 1, so id and list position differ by one: the song with id 5 sits at
        // index 4.
        listSongs.add(
                new Song(1,
                        getInstance().getResources().getString(R.string.song_Zelda_Lullaby),
                        R.drawable.zeldas_lullaby,
                        R.color.song_blue,
                        R.raw.music__zelda_lullaby,
                        sequence_Zelda_Lullaby));

        listSongs.add(
                new Song(2,
                        getInstance().getResources().getString(R.string.song_Saria_Song),
                        R.drawable.saria_song,
                        R.color.song_green,
                        R.raw.music__saria_song,
                        sequence_Saria_Song));

        listSongs.add(
                new Song(3,
                        getInstance().getResources().getString(R.string.song_Epona_Song),
                        R.drawable.eponas_song,
                        R.color.song_red,
                        R.raw.music__epona_song,
                        sequence_Epona_Song));

        listSongs.add(
                new Song(4,
                        getInstance().getResources().getString(R.string.song_Sun_Song),
                        R.drawable.suns_song,
                        R.color.song_yellow,
                        R.raw.music__sun_song,
                        sequence_Sun_Song));

        listSongs.add(
                new Song(5,
                        getInstance().getResources().getString(R.string.song_Song_of_Time),
                        R.drawable.song_of_time,
                        R.color.song_blue,
                        R.raw.music__song_of_time,
                        sequence_Song_of_Time));

        listSongs.add(
                new Song(6,
                        getInstance().getResources().getString(R.string.song_Song_of_Storms),
                        R.drawable.song_of_storms,
                        R.color.song_purple,
                        R.raw.music__song_of_storms,
                        sequence_Song_of_Storms));

        listSongs.add(
                new Song(7,
                        getInstance().getResources().getString(R.string.song_Minuet_of_Forest),
                        R.drawable.minuet_of_forest,
                        R.color.song_green,
                        R.raw.music__minuet_of_forest,
                        sequence_Minuet_of_Forest));

        listSongs.add(
                new Song(8,
                        getInstance().getResources().getString(R.string.song_Bolero_of_Fire),
                        R.drawable.bolero_of_fire,
                        R.color.song_red,
                        R.raw.music__bolero_of_fire,
                        sequence_Bolero_of_Fire));

        listSongs.add(
                new Song(9,
                        getInstance().getResources().getString(R.string.song_Serenade_of_Water),
                        R.drawable.serenade_of_water,
                        R.color.song_blue,
                        R.raw.music__serenade_of_water,
                        sequence_Serenade_of_Water));

        listSongs.add(
                new Song(10,
                        getInstance().getResources().getString(R.string.song_Nocturne_of_Shadow),
                        R.drawable.nocturne_of_shadow,
                        R.color.song_purple,
                        R.raw.music__nocturne_of_shadow,
                        sequence_Nocturne_of_Shadow));

        listSongs.add(
                new Song(11,
                        getInstance().getResources().getString(R.string.song_Requiem_of_Spirit),
                        R.drawable.requiem_of_spirit,
                        R.color.song_yellow,
                        R.raw.music__requiem_of_spirit,
                        sequence_Requiem_of_Spirit));

        listSongs.add(
                new Song(12,
                        getInstance().getResources().getString(R.string.song_Prelude_of_Light),
                        R.drawable.prelude_of_light,
                        R.color.song_blue,
                        R.raw.music__prelude_of_light,
                        sequence_Prelude_of_Light));

        listSongs.add(
                new Song(13,
                        getInstance().getResources().getString(R.string.song_Song_of_Healing),
                        R.drawable.song_of_healing,
                        R.color.song_green,
                        R.raw.music__song_of_healing,
                        sequence_Song_of_Healing));

        listSongs.add(
                new Song(14,
                        getInstance().getResources().getString(R.string.song_Song_of_Soaring),
                        R.drawable.song_of_soaring,
                        R.color.song_red,
                        R.raw.music__song_of_soaring,
                        sequence_Song_of_Soaring));

        listSongs.add(
                new Song(15,
                        getInstance().getResources().getString(R.string.song_Sonata_of_Awakening),
                        R.drawable.sonata_of_awakening,
                        R.color.song_yellow,
                        R.raw.music__sonata_of_awakening,
                        sequence_Sonata_of_Awakening));

        listSongs.add(
                new Song(16,
                        getInstance().getResources().getString(R.string.song_Goron_Lullaby),
                        R.drawable.goron_lullaby,
                        R.color.song_blue,
                        R.raw.music__goron_lullaby,
                        sequence_Goron_Lullaby));

        listSongs.add(
                new Song(17,
                        getInstance().getResources().getString(R.string.song_New_Wave_Bossa_Nova),
                        R.drawable.new_wave_bossa_nova,
                        R.color.song_purple,
                        R.raw.music__wave_bossa_nova,
                        sequence_New_Wave_Bossa_Nova));

        listSongs.add(
                new Song(18,
                        getInstance().getResources().getString(R.string.song_Elegy_of_Emptiness),
                        R.drawable.elegy_of_emptiness,
                        R.color.song_green,
                        R.raw.music__elegy_of_emptiness,
                        sequence_Elegy_of_Emptiness));

        listSongs.add(
                new Song(19,
                        getInstance().getResources().getString(R.string.song_Oath_to_Order),
                        R.drawable.oath_to_order,
                        R.color.song_red,
                        R.raw.music__oath_to_order,
                        sequence_Oath_to_Order));

        listSongs.add(
                new Song(20,
                        getInstance().getResources().getString(R.string.song_Song_of_Double_Time),
                        R.drawable.song_of_double_time,
                        R.color.song_blue,
                        R.raw.music__song_of_double_time,
                        sequence_Song_of_Double_Time));

        // Last entry, id 21, leaving the list 21 long.
        listSongs.add(
                new Song(21,
                        getInstance().getResources().getString(R.string.song_Inverted_Song_of_Time),
                        R.drawable.inverted_song_of_time,
                        R.color.song_purple,
                        R.raw.music__inverted_song_of_time,
                        sequence_Inverted_Song_of_Time));

    }

    /**
     * Appends notes to each static sequence list with no guard of its own, so it relies on
     * setSongsList being reached only while listSongs is empty.
     */
    private static void setSongsSequence()
    {
        // Several songs are a three-note phrase written twice, giving six entries; here the phrase
        // left, up, right repeats.
        sequence_Zelda_Lullaby.add("left");
        sequence_Zelda_Lullaby.add("up");
        sequence_Zelda_Lullaby.add("right");

        sequence_Zelda_Lullaby.add("left");
        sequence_Zelda_Lullaby.add("up");
        sequence_Zelda_Lullaby.add("right");

        sequence_Saria_Song.add("down");
        sequence_Saria_Song.add("right");
        sequence_Saria_Song.add("left");

        sequence_Saria_Song.add("down");
        sequence_Saria_Song.add("right");
        sequence_Saria_Song.add("left");

        sequence_Epona_Song.add("up");
        sequence_Epona_Song.add("left");
        sequence_Epona_Song.add("right");

        sequence_Epona_Song.add("up");
        sequence_Epona_Song.add("left");
        sequence_Epona_Song.add("right");

        sequence_Sun_Song.add("right");
        sequence_Sun_Song.add("down");
        sequence_Sun_Song.add("up");

        sequence_Sun_Song.add("right");
        sequence_Sun_Song.add("down");
        sequence_Sun_Song.add("up");

        sequence_Song_of_Time.add("right");
        sequence_Song_of_Time.add("a");
        sequence_Song_of_Time.add("down");

        sequence_Song_of_Time.add("right");
        sequence_Song_of_Time.add("a");
        sequence_Song_of_Time.add("down");

        sequence_Song_of_Storms.add("a");
        sequence_Song_of_Storms.add("down");
        sequence_Song_of_Storms.add("up");

        sequence_Song_of_Storms.add("a");
        sequence_Song_of_Storms.add("down");
        sequence_Song_of_Storms.add("up");

        // Written as one run of six notes rather than a repeated phrase.
        sequence_Minuet_of_Forest.add("a");
        sequence_Minuet_of_Forest.add("up");
        sequence_Minuet_of_Forest.add("left");
        sequence_Minuet_of_Forest.add("right");
        sequence_Minuet_of_Forest.add("left");
        sequence_Minuet_of_Forest.add("right");

        // One of two eight-note sequences, the longest in the list; the one below has five, the
        // shortest.
        sequence_Bolero_of_Fire.add("down");
        sequence_Bolero_of_Fire.add("a");
        sequence_Bolero_of_Fire.add("down");
        sequence_Bolero_of_Fire.add("a");
        sequence_Bolero_of_Fire.add("right");
        sequence_Bolero_of_Fire.add("down");
        sequence_Bolero_of_Fire.add("right");
        sequence_Bolero_of_Fire.add("down");

        // Five notes; the same button can appear twice in a row, as right does here.
        sequence_Serenade_of_Water.add("a");
        sequence_Serenade_of_Water.add("down");
        sequence_Serenade_of_Water.add("right");
        sequence_Serenade_of_Water.add("right");
        sequence_Serenade_of_Water.add("left");

        // The blank line splits it three plus four, but the list itself is one run of seven notes.
        sequence_Nocturne_of_Shadow.add("left");
        sequence_Nocturne_of_Shadow.add("right");
        sequence_Nocturne_of_Shadow.add("right");

        sequence_Nocturne_of_Shadow.add("a");
        sequence_Nocturne_of_Shadow.add("left");
        sequence_Nocturne_of_Shadow.add("right");
        sequence_Nocturne_of_Shadow.add("down");

        sequence_Requiem_of_Spirit.add("a");
        sequence_Requiem_of_Spirit.add("down");
        sequence_Requiem_of_Spirit.add("a");
        sequence_Requiem_of_Spirit.add("right");
        sequence_Requiem_of_Spirit.add("down");
        sequence_Requiem_of_Spirit.add("a");

        // Six notes in total; the pair up, right at the start appears again at the start of the
        // second group.
        sequence_Prelude_of_Light.add("up");
        sequence_Prelude_of_Light.add("right");

        sequence_Prelude_of_Light.add("up");
        sequence_Prelude_of_Light.add("right");
        sequence_Prelude_of_Light.add("left");
        sequence_Prelude_of_Light.add("up");

        sequence_Song_of_Healing.add("left");
        sequence_Song_of_Healing.add("right");
        sequence_Song_of_Healing.add("down");

        sequence_Song_of_Healing.add("left");
        sequence_Song_of_Healing.add("right");
        sequence_Song_of_Healing.add("down");

        sequence_Song_of_Soaring.add("down");
        sequence_Song_of_Soaring.add("left");
        sequence_Song_of_Soaring.add("up");

        sequence_Song_of_Soaring.add("down");
        sequence_Song_of_Soaring.add("left");
        sequence_Song_of_Soaring.add("up");

        sequence_Sonata_of_Awakening.add("up");
        sequence_Sonata_of_Awakening.add("left");
        sequence_Sonata_of_Awakening.add("up");
        sequence_Sonata_of_Awakening.add("left");
        sequence_Sonata_of_Awakening.add("a");
        sequence_Sonata_of_Awakening.add("right");
        sequence_Sonata_of_Awakening.add("a");

        sequence_Goron_Lullaby.add("a");
        sequence_Goron_Lullaby.add("right");
        sequence_Goron_Lullaby.add("left");
        sequence_Goron_Lullaby.add("a");
        sequence_Goron_Lullaby.add("right");
        sequence_Goron_Lullaby.add("left");
        sequence_Goron_Lullaby.add("right");
        sequence_Goron_Lullaby.add("a");

        sequence_New_Wave_Bossa_Nova.add("left");
        sequence_New_Wave_Bossa_Nova.add("up");
        sequence_New_Wave_Bossa_Nova.add("left");
        sequence_New_Wave_Bossa_Nova.add("right");
        sequence_New_Wave_Bossa_Nova.add("down");
        sequence_New_Wave_Bossa_Nova.add("left");
        sequence_New_Wave_Bossa_Nova.add("right");

        sequence_Elegy_of_Emptiness.add("right");
        sequence_Elegy_of_Emptiness.add("left");
        sequence_Elegy_of_Emptiness.add("right");
        sequence_Elegy_of_Emptiness.add("down");
        sequence_Elegy_of_Emptiness.add("right");
        sequence_Elegy_of_Emptiness.add("up");
        sequence_Elegy_of_Emptiness.add("left");

        sequence_Oath_to_Order.add("right");
        sequence_Oath_to_Order.add("down");
        sequence_Oath_to_Order.add("a");
        sequence_Oath_to_Order.add("down");
        sequence_Oath_to_Order.add("right");
        sequence_Oath_to_Order.add("up");

        // Each note of the fifth song's phrase is doubled: right, a, down becomes right, right, a,
        // a, down, down.
        sequence_Song_of_Double_Time.add("right");
        sequence_Song_of_Double_Time.add("right");
        sequence_Song_of_Double_Time.add("a");
        sequence_Song_of_Double_Time.add("a");
        sequence_Song_of_Double_Time.add("down");
        sequence_Song_of_Double_Time.add("down");

        // The fifth song's three notes in reverse order, down, a, right, written twice.
        sequence_Inverted_Song_of_Time.add("down");
        sequence_Inverted_Song_of_Time.add("a");
        sequence_Inverted_Song_of_Time.add("right");
        sequence_Inverted_Song_of_Time.add("down");
        sequence_Inverted_Song_of_Time.add("a");
        sequence_Inverted_Song_of_Time.add("right");
    }
}
