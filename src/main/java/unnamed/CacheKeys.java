/*
 * Declares the preference keys the app reads and writes as one catalogue of static final fields.
 * Each key is wrapped in a PrefKey subtype that names the value kind: int, boolean, long, string,
 * list, set, or an untyped PreferenceKey. The fields initialize in text order when the class is
 * first used; the first block builds its names through StringDecoder.decode at that moment, and
 * the rest use literal names. Many later fields are aliases that hold the very same object as an
 * earlier key, so several caller names reach one stored entry. matchesAny tests an incoming name
 * against any group of these keys.
 */
package unnamed;

public class CacheKeys {

	// Key names are stored encoded and decoded when the class loads.
	public static final String STRING_KEY_1 = StringDecoder.decode(-66031371706543L);
	/**
	 * STRING_KEY_1 and this field stay plain Strings rather than PrefKey objects. They cannot be
	 * passed to matchesAny and must be compared as strings by whoever uses them.
	 */
	public static final String STRING_KEY_2 = StringDecoder.decode(-66100091183279L);
	/**
	 * Each decode call runs inside the class initializer. If one threw, CacheKeys would fail to
	 * initialize, and every later access to any field of the class would raise
	 * NoClassDefFoundError, not only access to this key.
	 */
	public static final PrefKey.IntPrefKey INT_KEY_1 = new PrefKey.IntPrefKey(StringDecoder.decode(-66177400594607L));
	public static final PrefKey.IntPrefKey INT_KEY_2 = new PrefKey.IntPrefKey(StringDecoder.decode(-66280479809711L));
	public static final PrefKey.IntPrefKey INT_KEY_3 = new PrefKey.IntPrefKey(StringDecoder.decode(-66392148959407L));
	public static final PrefKey.IntPrefKey INT_KEY_4 = new PrefKey.IntPrefKey(StringDecoder.decode(-66508113076399L));
	public static final PrefKey.IntPrefKey INT_KEY_5 = new PrefKey.IntPrefKey(StringDecoder.decode(-66619782226095L));
	public static final PrefKey.IntPrefKey INT_KEY_6 = new PrefKey.IntPrefKey(StringDecoder.decode(-66714271506607L));
	public static final PrefKey.IntPrefKey INT_KEY_7 = new PrefKey.IntPrefKey(StringDecoder.decode(-66817350721711L));
	public static final PrefKey.IntPrefKey INT_KEY_8 = new PrefKey.IntPrefKey(StringDecoder.decode(-66924724904111L));
	public static final PrefKey.IntPrefKey INT_KEY_9 = new PrefKey.IntPrefKey(StringDecoder.decode(-67027804119215L));
	public static final PrefKey.IntPrefKey INT_KEY_10 = new PrefKey.IntPrefKey(StringDecoder.decode(-67139473268911L));
	public static final PrefKey.IntPrefKey INT_KEY_11 = new PrefKey.IntPrefKey(StringDecoder.decode(-67251142418607L));
	public static final PrefKey.IntPrefKey INT_KEY_12 = new PrefKey.IntPrefKey(StringDecoder.decode(-67341336731823L));
	public static final PrefKey.IntPrefKey INT_KEY_13 = new PrefKey.IntPrefKey(StringDecoder.decode(-67435826012335L));
	public static final PrefKey.IntPrefKey INT_KEY_14 = new PrefKey.IntPrefKey(StringDecoder.decode(-67564675031215L));
	public static final PrefKey.IntPrefKey INT_KEY_15 = new PrefKey.IntPrefKey(StringDecoder.decode(-67693524050095L));
	public static final PrefKey.IntPrefKey INT_KEY_16 = new PrefKey.IntPrefKey(StringDecoder.decode(-67800898232495L));
	public static final PrefKey.IntPrefKey INT_KEY_17 = new PrefKey.IntPrefKey(StringDecoder.decode(-67912567382191L));
	public static final PrefKey.IntPrefKey INT_KEY_18 = new PrefKey.IntPrefKey(StringDecoder.decode(-68067186204847L));
	public static final PrefKey.IntPrefKey INT_KEY_19 = new PrefKey.IntPrefKey(StringDecoder.decode(-68221805027503L));
	public static final PrefKey.IntPrefKey INT_KEY_20 = new PrefKey.IntPrefKey(StringDecoder.decode(-68354949013679L));
	public static final PrefKey.IntPrefKey INT_KEY_21 = new PrefKey.IntPrefKey(StringDecoder.decode(-68492387967151L));
	public static final PrefKey.IntPrefKey INT_KEY_22 = new PrefKey.IntPrefKey(StringDecoder.decode(-68664186658991L));
	public static final PrefKey.IntPrefKey INT_KEY_23 = new PrefKey.IntPrefKey(StringDecoder.decode(-68835985350831L));
	public static final PrefKey.IntPrefKey INT_KEY_24 = new PrefKey.IntPrefKey(StringDecoder.decode(-68986309206191L));
	public static final PrefKey.IntPrefKey INT_KEY_25 = new PrefKey.IntPrefKey(StringDecoder.decode(-69140928028847L));
	public static final PrefKey.IntPrefKey INT_KEY_26 = new PrefKey.IntPrefKey(StringDecoder.decode(-69299841818799L));
	public static final PrefKey.IntPrefKey INT_KEY_27 = new PrefKey.IntPrefKey(StringDecoder.decode(-69428690837679L));
	public static final PrefKey.IntPrefKey INT_KEY_28 = new PrefKey.IntPrefKey(StringDecoder.decode(-69536065020079L));
	public static final PrefKey.IntPrefKey INT_KEY_29 = new PrefKey.IntPrefKey(StringDecoder.decode(-69656324104367L));
	public static final PrefKey.IntPrefKey INT_KEY_30 = new PrefKey.IntPrefKey(StringDecoder.decode(-69763698286767L));
	public static final PrefKey.IntPrefKey INT_KEY_31 = new PrefKey.IntPrefKey(StringDecoder.decode(-69888252338351L));
	public static final PrefKey.IntPrefKey INT_KEY_32 = new PrefKey.IntPrefKey(StringDecoder.decode(-70012806389935L));
	public static final PrefKey.IntPrefKey INT_KEY_33 = new PrefKey.IntPrefKey(StringDecoder.decode(-70124475539631L));
	public static final PrefKey.IntPrefKey INT_KEY_34 = new PrefKey.IntPrefKey(StringDecoder.decode(-70188900049071L));
	public static final PrefKey.IntPrefKey INT_KEY_35 = new PrefKey.IntPrefKey(StringDecoder.decode(-70210374885551L));
	public static final PrefKey.IntPrefKey INT_KEY_36 = new PrefKey.IntPrefKey(StringDecoder.decode(-70227554754735L));
	public static final PrefKey.IntPrefKey INT_KEY_37 = new PrefKey.IntPrefKey(StringDecoder.decode(-70240439656623L));
	public static final PrefKey.IntPrefKey INT_KEY_38 = new PrefKey.IntPrefKey(StringDecoder.decode(-70266209460399L));
	public static final PrefKey.IntPrefKey INT_KEY_39 = new PrefKey.IntPrefKey(StringDecoder.decode(-70364993708207L));
	public static final PrefKey.IntPrefKey INT_KEY_40 = new PrefKey.IntPrefKey(StringDecoder.decode(-70382173577391L));
	public static final PrefKey.IntPrefKey INT_KEY_41 = new PrefKey.IntPrefKey(StringDecoder.decode(-70399353446575L));
	public static final PrefKey.IntPrefKey INT_KEY_42 = new PrefKey.IntPrefKey(StringDecoder.decode(-70420828283055L));
	public static final PrefKey.IntPrefKey INT_KEY_43 = new PrefKey.IntPrefKey(StringDecoder.decode(-70442303119535L));
	public static final PrefKey.IntPrefKey INT_KEY_44 = new PrefKey.IntPrefKey(StringDecoder.decode(-70463777956015L));
	public static final PrefKey.IntPrefKey INT_KEY_45 = new PrefKey.IntPrefKey(StringDecoder.decode(-70485252792495L));
	public static final PrefKey.IntPrefKey INT_KEY_46 = new PrefKey.IntPrefKey(StringDecoder.decode(-70506727628975L));
	public static final PrefKey.IntPrefKey INT_KEY_47 = new PrefKey.IntPrefKey(StringDecoder.decode(-70528202465455L));
	public static final PrefKey.IntPrefKey INT_KEY_48 = new PrefKey.IntPrefKey(StringDecoder.decode(-70549677301935L));
	public static final PrefKey.IntPrefKey INT_KEY_49 = new PrefKey.IntPrefKey(StringDecoder.decode(-70674231353519L));
	public static final PrefKey.IntPrefKey INT_KEY_50 = new PrefKey.IntPrefKey(StringDecoder.decode(-70785900503215L));
	public static final PrefKey.IntPrefKey INT_KEY_51 = new PrefKey.IntPrefKey(StringDecoder.decode(-70803080372399L));
	public static final PrefKey.IntPrefKey INT_KEY_52 = new PrefKey.IntPrefKey(StringDecoder.decode(-70820260241583L));
	public static final PrefKey.IntPrefKey INT_KEY_53 = new PrefKey.IntPrefKey(StringDecoder.decode(-70841735078063L));
	public static final PrefKey.IntPrefKey INT_KEY_54 = new PrefKey.IntPrefKey(StringDecoder.decode(-70863209914543L));
	/**
	 * The boolean block follows the same pattern: each BoolPrefKey wraps one decoded name and is
	 * built once here. Every caller reading the field gets that single object.
	 */
	public static final PrefKey.BoolPrefKey BOOL_KEY_1 = new PrefKey.BoolPrefKey(StringDecoder.decode(-70876094816431L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_2 = new PrefKey.BoolPrefKey(StringDecoder.decode(-70927634423983L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_3 = new PrefKey.BoolPrefKey(StringDecoder.decode(-70987763966127L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_4 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71060778410159L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_5 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71202512330927L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_6 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71335656317103L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_7 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71417260695727L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_8 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71546109714607L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_9 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71679253700783L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_10 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71700728537263L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_11 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71812397686959L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_12 = new PrefKey.BoolPrefKey(StringDecoder.decode(-71915476902063L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_13 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72009966182575L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_14 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72108750430383L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_15 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72207534678191L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_16 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72289139056815L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_17 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72306318925999L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_18 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72319203827887L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_19 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72336383697071L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_20 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72357858533551L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_21 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72512477356207L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_22 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72529657225391L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_23 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72546837094575L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_24 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72564016963759L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_25 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72581196832943L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_26 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72598376702127L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_27 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72611261604015L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_28 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72632736440495L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_29 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72654211276975L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_30 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72671391146159L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_31 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72688571015343L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_32 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72705750884527L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_33 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72722930753711L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_34 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72735815655599L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_35 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72752995524783L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_36 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72770175393967L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_37 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72787355263151L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_38 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72804535132335L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_39 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72821715001519L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_40 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72843189837999L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_41 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72864664674479L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_42 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72890434478255L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_43 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72911909314735L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_44 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72929089183919L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_45 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72950564020399L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_46 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72967743889583L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_47 = new PrefKey.BoolPrefKey(StringDecoder.decode(-72984923758767L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_48 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73010693562543L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_49 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73032168399023L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_50 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73049348268207L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_51 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73070823104687L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_52 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73096592908463L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_53 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73113772777647L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_54 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73135247614127L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_55 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73165312385199L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_56 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73186787221679L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_57 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73208262058159L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_58 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73225441927343L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_59 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73242621796527L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_60 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73259801665711L));
	public static final PrefKey.BoolPrefKey BOOL_KEY_61 = new PrefKey.BoolPrefKey(StringDecoder.decode(-73276981534895L));
	/**
	 * PreferenceKey fields carry no value type in their class, unlike the Int, Bool, List and Set
	 * keys around them. The field type alone therefore does not say what kind of value is stored
	 * under them.
	 */
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_1 = new PrefKey.PreferenceKey(StringDecoder.decode(-73294161404079L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_2 = new PrefKey.PreferenceKey(StringDecoder.decode(-73354290946223L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_3 = new PrefKey.PreferenceKey(StringDecoder.decode(-73461665128623L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_4 = new PrefKey.PreferenceKey(StringDecoder.decode(-73607694016687L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_5 = new PrefKey.PreferenceKey(StringDecoder.decode(-73723658133679L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_6 = new PrefKey.PreferenceKey(StringDecoder.decode(-73878276956335L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_7 = new PrefKey.PreferenceKey(StringDecoder.decode(-73998536040623L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_8 = new PrefKey.PreferenceKey(StringDecoder.decode(-74157449830575L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_9 = new PrefKey.PreferenceKey(StringDecoder.decode(-74273413947567L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_10 = new PrefKey.PreferenceKey(StringDecoder.decode(-74428032770223L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_11 = new PrefKey.PreferenceKey(StringDecoder.decode(-74556881789103L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_12 = new PrefKey.PreferenceKey(StringDecoder.decode(-74724385513647L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_13 = new PrefKey.PreferenceKey(StringDecoder.decode(-74848939565231L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_14 = new PrefKey.PreferenceKey(StringDecoder.decode(-74994968453295L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_15 = new PrefKey.PreferenceKey(StringDecoder.decode(-75128112439471L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_16 = new PrefKey.PreferenceKey(StringDecoder.decode(-75226896687279L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_17 = new PrefKey.PreferenceKey(StringDecoder.decode(-75239781589167L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_18 = new PrefKey.PreferenceKey(StringDecoder.decode(-75252666491055L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_19 = new PrefKey.PreferenceKey(StringDecoder.decode(-75278436294831L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_20 = new PrefKey.PreferenceKey(StringDecoder.decode(-75304206098607L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_21 = new PrefKey.PreferenceKey(StringDecoder.decode(-75334270869679L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_22 = new PrefKey.PreferenceKey(StringDecoder.decode(-75351450738863L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_23 = new PrefKey.PreferenceKey(StringDecoder.decode(-75381515509935L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_24 = new PrefKey.PreferenceKey(StringDecoder.decode(-75415875248303L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_25 = new PrefKey.PreferenceKey(StringDecoder.decode(-75433055117487L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_26 = new PrefKey.PreferenceKey(StringDecoder.decode(-75450234986671L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_27 = new PrefKey.PreferenceKey(StringDecoder.decode(-75467414855855L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_28 = new PrefKey.PreferenceKey(StringDecoder.decode(-75484594725039L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_29 = new PrefKey.PreferenceKey(StringDecoder.decode(-75497479626927L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_30 = new PrefKey.PreferenceKey(StringDecoder.decode(-75510364528815L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_31 = new PrefKey.PreferenceKey(StringDecoder.decode(-75527544397999L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_32 = new PrefKey.PreferenceKey(StringDecoder.decode(-75544724267183L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_33 = new PrefKey.PreferenceKey(StringDecoder.decode(-75566199103663L));
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_34 = new PrefKey.PreferenceKey(StringDecoder.decode(-75583378972847L));
	@Deprecated
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_35 = new PrefKey.PreferenceKey(StringDecoder.decode(-75600558842031L));
	/**
	 * The six ListKey fields here and the SetKey after them keep collection values. SET_KEY_1 is
	 * the only SetKey in the class.
	 */
	public static final PrefKey.ListKey LIST_KEY_1 = new PrefKey.ListKey(StringDecoder.decode(-75652098449583L));
	public static final PrefKey.ListKey LIST_KEY_2 = new PrefKey.ListKey(StringDecoder.decode(-75768062566575L));
	public static final PrefKey.ListKey LIST_KEY_3 = new PrefKey.ListKey(StringDecoder.decode(-75931271323823L));
	public static final PrefKey.ListKey LIST_KEY_4 = new PrefKey.ListKey(StringDecoder.decode(-75948451193007L));
	public static final PrefKey.ListKey LIST_KEY_5 = new PrefKey.ListKey(StringDecoder.decode(-75965631062191L));
	public static final PrefKey.ListKey LIST_KEY_6 = new PrefKey.ListKey(StringDecoder.decode(-75987105898671L));
	public static final PrefKey.SetKey SET_KEY_1 = new PrefKey.SetKey(StringDecoder.decode(-76008580735151L));
	/**
	 * None of the later fields refers to these deprecated keys, so dropping one affects only its
	 * own callers and no other field's initializer.
	 */
	@Deprecated
	public static final PrefKey.IntPrefKey INT_KEY_55 = new PrefKey.IntPrefKey(StringDecoder.decode(-76128839819439L));
	@Deprecated
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_36 = new PrefKey.PreferenceKey(StringDecoder.decode(-76244803936431L));
	@Deprecated
	public static final PrefKey.PreferenceKey PREFERENCE_KEY_37 = new PrefKey.PreferenceKey(StringDecoder.decode(-76347883151535L));
	@Deprecated
	public static final PrefKey.BoolPrefKey BOOL_KEY_62 = new PrefKey.BoolPrefKey(StringDecoder.decode(-76515386876079L));
	@Deprecated
	public static final PrefKey.BoolPrefKey BOOL_KEY_63 = new PrefKey.BoolPrefKey(StringDecoder.decode(-76700070469807L));
	@Deprecated
	public static final PrefKey.BoolPrefKey BOOL_KEY_64 = new PrefKey.BoolPrefKey(StringDecoder.decode(-76871869161647L));

	/*
	 * Named keys. Their names are short plain names chosen here (they replace nothing hidden).
	 * Where several caller names are one preference, the later names point at the first. Names
	 * that end in _k or _key equal the value of the string resource of that name, which a
	 * preference screen or an older version writes under.
	 */

	// One bar's store (PrefsStore named by the bar id)
	public static final PrefKey.StringPrefKey BAR_NAME = new PrefKey.StringPrefKey("pref_bar_name");
	/**
	 * nameKey and name hold the same object as BAR_NAME, so a value written through one is read
	 * through the others, and == between them is true. An alias must be declared after its target:
	 * static fields initialize top to bottom, and a reference to a later field would copy its
	 * still-null value.
	 */
	public static final PrefKey.StringPrefKey nameKey = BAR_NAME;
	public static final PrefKey.StringPrefKey name = BAR_NAME;
	/** Bar type: 1 edge bar, 2 side bar. */
	public static final PrefKey.IntPrefKey BAR_TYPE = new PrefKey.IntPrefKey("pref_sensor_bar_type_key");
	/**
	 * These are four more names for BAR_TYPE. MODE, splitModeKey and keyMode therefore read and
	 * write the bar type, not the tolerance mode that modeKey further down refers to.
	 */
	public static final PrefKey.IntPrefKey barTypeKey = BAR_TYPE;
	public static final PrefKey.IntPrefKey MODE = BAR_TYPE;
	public static final PrefKey.IntPrefKey splitModeKey = BAR_TYPE;
	public static final PrefKey.IntPrefKey keyMode = BAR_TYPE;
	/** Bar position code (10 bottom, 11 left, 12 right, ...). */
	public static final PrefKey.IntPrefKey SIDE_POSITION = new PrefKey.IntPrefKey("bar_position");
	/**
	 * SIDE, barPositionKey and keyBarDistance all resolve to "bar_position". keyBarDistance in
	 * particular stores that position code, not a separate distance.
	 */
	public static final PrefKey.IntPrefKey barPositionKey = SIDE_POSITION;
	public static final PrefKey.IntPrefKey SIDE = SIDE_POSITION;
	public static final PrefKey.IntPrefKey keyBarDistance = SIDE_POSITION;
	/** The bar is switched on (at most one without pro). */
	public static final PrefKey.BoolPrefKey ACTIVE = new PrefKey.BoolPrefKey("pref_bar_enabled");
	/**
	 * Both aliases reach "pref_bar_enabled". This is a different entry from activeKey
	 * ("edge_active"), edgeEnabledKey ("edge_enabled") and ENABLED ("enabled") further down.
	 */
	public static final PrefKey.BoolPrefKey enabledKey = ACTIVE;
	public static final PrefKey.BoolPrefKey overlayEnabledKey = ACTIVE;
	/** The bar is hidden for now (hide action, blocked app); the bar page offers to fade it in. */
	public static final PrefKey.BoolPrefKey OVERLAY_HIDDEN = new PrefKey.BoolPrefKey("bar_hidden");
	/**
	 * barDisabledKey and OVERLAY_DISABLED alias the hidden flag, not ACTIVE. Writing through these
	 * names leaves "pref_bar_enabled" untouched.
	 */
	public static final PrefKey.BoolPrefKey overlayHiddenKey = OVERLAY_HIDDEN;
	public static final PrefKey.BoolPrefKey barDisabledKey = OVERLAY_HIDDEN;
	public static final PrefKey.BoolPrefKey OVERLAY_DISABLED = OVERLAY_HIDDEN;
	/**
	 * editModeVisibleKey is the same object as editModeKey. collapsedKey and linkedKey below have
	 * no aliases.
	 */
	public static final PrefKey.BoolPrefKey editModeKey = new PrefKey.BoolPrefKey("edit_mode");
	public static final PrefKey.BoolPrefKey editModeVisibleKey = editModeKey;
	public static final PrefKey.BoolPrefKey collapsedKey = new PrefKey.BoolPrefKey("collapsed");
	public static final PrefKey.BoolPrefKey linkedKey = new PrefKey.BoolPrefKey("linked");
	/**
	 * MINUTE_SLOTS is a StringPrefKey, so its whole value is kept as one string. slotsKey is the
	 * same entry.
	 */
	public static final PrefKey.StringPrefKey MINUTE_SLOTS = new PrefKey.StringPrefKey("minute_slots");
	public static final PrefKey.StringPrefKey slotsKey = MINUTE_SLOTS;
	/**
	 * THEME_ENTRY is stored under "indicator_exceptions". gestureConfigKey further down is this
	 * same object, and declaring THEME_ENTRY first is what lets that alias receive it non-null.
	 */
	public static final PrefKey.ListKey THEME_ENTRY = new PrefKey.ListKey("indicator_exceptions");
	/**
	 * INDICATOR_COLOR in the ProfileManager group is an alias of START_COLOR. Writing the
	 * indicator colour therefore also changes what START_COLOR reads.
	 */
	public static final PrefKey.IntPrefKey START_COLOR = new PrefKey.IntPrefKey("start_color");
	public static final PrefKey.IntPrefKey END_COLOR = new PrefKey.IntPrefKey("end_color");
	public static final PrefKey.BoolPrefKey REVERSED = new PrefKey.BoolPrefKey("reversed");
	public static final PrefKey.IntPrefKey SPLIT_BAR_LABELS = new PrefKey.IntPrefKey("split_labels");

	// Swipe sensitivity (distance) and tolerance (cross-axis limit) per screen direction
	/** What the sensitivity keys and the tolerance keys start with, as EdgeOverlayController's live-change branches test. */
	public static final String SENSITIVITY_PREFIX = "pref_sensitivity_", TOLERANCE_PREFIX = "pref_tolerance_";
	public static final PrefKey.IntPrefKey SENS_UP = new PrefKey.IntPrefKey("pref_sensitivity_up_key");
	public static final PrefKey.IntPrefKey SENS_DOWN = new PrefKey.IntPrefKey("pref_sensitivity_down_key");
	public static final PrefKey.IntPrefKey SENS_LEFT = new PrefKey.IntPrefKey("pref_sensitivity_left_key");
	public static final PrefKey.IntPrefKey SENS_RIGHT = new PrefKey.IntPrefKey("pref_sensitivity_right_key");
	/**
	 * UP_DISTANCE to RIGHT_DISTANCE are the same four objects as SENS_UP to SENS_RIGHT, in the
	 * same up, down, left, right order.
	 */
	public static final PrefKey.IntPrefKey UP_DISTANCE = SENS_UP;
	public static final PrefKey.IntPrefKey DOWN_DISTANCE = SENS_DOWN;
	public static final PrefKey.IntPrefKey LEFT_DISTANCE = SENS_LEFT;
	public static final PrefKey.IntPrefKey RIGHT_DISTANCE = SENS_RIGHT;
	public static final PrefKey.IntPrefKey TOLERANCE_UP = new PrefKey.IntPrefKey("pref_tolerance_up_key");
	public static final PrefKey.IntPrefKey TOLERANCE_DOWN = new PrefKey.IntPrefKey("pref_tolerance_down_key");
	public static final PrefKey.IntPrefKey TOLERANCE_LEFT = new PrefKey.IntPrefKey("pref_tolerance_left_key");
	public static final PrefKey.IntPrefKey TOLERANCE_RIGHT = new PrefKey.IntPrefKey("pref_tolerance_right_key");
	/**
	 * Each tolerance key has two more names, *_FLING and keyToler*. For example, RIGHT_FLING,
	 * keyTolerRight and TOLERANCE_RIGHT all reach "pref_tolerance_right_key".
	 */
	public static final PrefKey.IntPrefKey UP_FLING = TOLERANCE_UP;
	public static final PrefKey.IntPrefKey DOWN_FLING = TOLERANCE_DOWN;
	public static final PrefKey.IntPrefKey LEFT_FLING = TOLERANCE_LEFT;
	public static final PrefKey.IntPrefKey RIGHT_FLING = TOLERANCE_RIGHT;
	public static final PrefKey.IntPrefKey keyTolerUp = TOLERANCE_UP;
	public static final PrefKey.IntPrefKey keyTolerDown = TOLERANCE_DOWN;
	public static final PrefKey.IntPrefKey keyTolerLeft = TOLERANCE_LEFT;
	public static final PrefKey.IntPrefKey keyTolerRight = TOLERANCE_RIGHT;
	/** Tolerance mode as a number string: 1 vertical only, 2 custom tolerance, else both ways. */
	public static final PrefKey.StringPrefKey TOLERANCE_SCALE = new PrefKey.StringPrefKey("tol_mode_k");
	/**
	 * Because TOLERANCE_SCALE is a StringPrefKey, the mode has to be written as the text "1", not
	 * the int 1. modeKey here is unrelated to MODE above, which is BAR_TYPE.
	 */
	public static final PrefKey.StringPrefKey modeKey = TOLERANCE_SCALE;

	// Window and handle layout, portrait and separate landscape values (0 to 500)
	public static final PrefKey.BoolPrefKey SEPARATE_LANDSCAPE_SETTINGS = new PrefKey.BoolPrefKey("separate_landscape");
	public static final PrefKey.IntPrefKey BASE_Y = new PrefKey.IntPrefKey("base_y");
	public static final PrefKey.IntPrefKey LANDSCAPE_BASE_Y = new PrefKey.IntPrefKey("base_y_land");
	public static final PrefKey.IntPrefKey BASE_X = new PrefKey.IntPrefKey("base_x");
	public static final PrefKey.IntPrefKey LANDSCAPE_BASE_X = new PrefKey.IntPrefKey("base_x_land");
	public static final PrefKey.IntPrefKey OVERLAY_WIDTH = new PrefKey.IntPrefKey("overlay_width");
	public static final PrefKey.IntPrefKey LANDSCAPE_OVERLAY_WIDTH = new PrefKey.IntPrefKey("overlay_width_land");
	public static final PrefKey.IntPrefKey OVERLAY_HEIGHT = new PrefKey.IntPrefKey("overlay_height");
	public static final PrefKey.IntPrefKey LANDSCAPE_OVERLAY_HEIGHT = new PrefKey.IntPrefKey("overlay_height_land");
	public static final PrefKey.IntPrefKey BOTTOM_MARGIN = new PrefKey.IntPrefKey("bottom_margin");
	public static final PrefKey.IntPrefKey LANDSCAPE_BOTTOM_MARGIN = new PrefKey.IntPrefKey("bottom_margin_land");
	public static final PrefKey.IntPrefKey LEFT_MARGIN = new PrefKey.IntPrefKey("left_margin");
	public static final PrefKey.IntPrefKey LANDSCAPE_LEFT_MARGIN = new PrefKey.IntPrefKey("left_margin_land");
	public static final PrefKey.IntPrefKey HANDLE_WIDTH = new PrefKey.IntPrefKey("handle_width");
	public static final PrefKey.IntPrefKey LANDSCAPE_HANDLE_WIDTH = new PrefKey.IntPrefKey("handle_width_land");
	public static final PrefKey.IntPrefKey HANDLE_HEIGHT = new PrefKey.IntPrefKey("handle_height");
	public static final PrefKey.IntPrefKey LANDSCAPE_HANDLE_HEIGHT = new PrefKey.IntPrefKey("handle_height_land");
	// EdgeOverlayController: side n is updateHandleLayout(1..4) / updateHandleMargins(1..4); A portrait, B landscape
	public static final PrefKey.IntPrefKey side1KeyA = BASE_Y;
	/**
	 * sideNKeyA and sideNKeyB are the Nth portrait and landscape keys in the order declared above,
	 * from BASE_Y (side1) to HANDLE_HEIGHT (side8). For example, side3KeyB is
	 * LANDSCAPE_OVERLAY_WIDTH, "overlay_width_land".
	 */
	public static final PrefKey.IntPrefKey side1KeyB = LANDSCAPE_BASE_Y;
	public static final PrefKey.IntPrefKey side2KeyA = BASE_X;
	public static final PrefKey.IntPrefKey side2KeyB = LANDSCAPE_BASE_X;
	public static final PrefKey.IntPrefKey side3KeyA = OVERLAY_WIDTH;
	public static final PrefKey.IntPrefKey side3KeyB = LANDSCAPE_OVERLAY_WIDTH;
	public static final PrefKey.IntPrefKey side4KeyA = OVERLAY_HEIGHT;
	public static final PrefKey.IntPrefKey side4KeyB = LANDSCAPE_OVERLAY_HEIGHT;
	/**
	 * Sides 5 to 8 cover the margins and the handle size with the same objects. A value written
	 * through a sideNKey is therefore also read by the matching DELAY_ or ALT_ field in the
	 * ProfileManager group.
	 */
	public static final PrefKey.IntPrefKey side5KeyA = BOTTOM_MARGIN;
	public static final PrefKey.IntPrefKey side5KeyB = LANDSCAPE_BOTTOM_MARGIN;
	public static final PrefKey.IntPrefKey side6KeyA = LEFT_MARGIN;
	public static final PrefKey.IntPrefKey side6KeyB = LANDSCAPE_LEFT_MARGIN;
	public static final PrefKey.IntPrefKey side7KeyA = HANDLE_WIDTH;
	public static final PrefKey.IntPrefKey side7KeyB = LANDSCAPE_HANDLE_WIDTH;
	public static final PrefKey.IntPrefKey side8KeyA = HANDLE_HEIGHT;
	public static final PrefKey.IntPrefKey side8KeyB = LANDSCAPE_HANDLE_HEIGHT;

	// EdgeOverlayController
	// The handle's shadow (elevation from API 21, 0 by default): the Appearance page's shadow row, setIndicatorDefaults' int
	public static final PrefKey.IntPrefKey handleSizeKey = new PrefKey.IntPrefKey("pref_indicator_shadow_key");
	/** A change reloads the indicator's per-app colours (StateController.reload: ThemePrefRepository.load reads this list). */
	public static final PrefKey.ListKey gestureConfigKey = THEME_ENTRY;
	/**
	 * distanceKey1 to distanceKey4 are untyped PreferenceKeys named "distance_1" to "distance_4".
	 * They are separate from the typed keyDistance ("distance") in the SettingsMigrator group.
	 */
	public static final PrefKey.PreferenceKey distanceKey1 = new PrefKey.PreferenceKey("distance_1");
	public static final PrefKey.PreferenceKey distanceKey2 = new PrefKey.PreferenceKey("distance_2");
	public static final PrefKey.PreferenceKey distanceKey3 = new PrefKey.PreferenceKey("distance_3");
	public static final PrefKey.PreferenceKey distanceKey4 = new PrefKey.PreferenceKey("distance_4");
	public static final PrefKey.BoolPrefKey alwaysVisibleKey = new PrefKey.BoolPrefKey("always_visible");
	public static final PrefKey.PreferenceKey layoutRefreshKey = new PrefKey.PreferenceKey("layout_refresh");
	/**
	 * LONG_PRESS_MS further down is this same object, so the hold time read there and written here
	 * is one int.
	 */
	public static final PrefKey.IntPrefKey longPressTimeoutKey = new PrefKey.IntPrefKey("long_press_timeout");
	// The indicator's settings (IndicatorController) as setIndicatorDefaults writes them: animation time, click animation
	public static final PrefKey.IntPrefKey indicatorAnimationTimeKey = new PrefKey.IntPrefKey("pref_indicator_animation_key");
	public static final PrefKey.BoolPrefKey clickAnimationKey = new PrefKey.BoolPrefKey("click_anim_k");
	/**
	 * These are three independent booleans. default_nav, default_nav_option and floating_nav share
	 * no object with each other or with NAV_HIDER_ENABLED in the default-store group.
	 */
	public static final PrefKey.BoolPrefKey defaultNavKey = new PrefKey.BoolPrefKey("default_nav");
	public static final PrefKey.BoolPrefKey defaultNavOptionKey = new PrefKey.BoolPrefKey("default_nav_option");
	public static final PrefKey.BoolPrefKey floatingNavKey = new PrefKey.BoolPrefKey("floating_nav");
	// ms the indicator shows after an app switch, a touch, a rotation; hidden for good
	public static final PrefKey.IntPrefKey indicatorAppSwitchTimeKey = new PrefKey.IntPrefKey("ind_temp_vis_app_switch_k");
	/**
	 * All three times are IntPrefKeys, so each is a single int. They are separate from the boolean
	 * keyTempAppSwitch and keyTempVisible in the SettingsMigrator group.
	 */
	public static final PrefKey.IntPrefKey indicatorTouchTimeKey = new PrefKey.IntPrefKey("ind_temp_vis_touch_k");
	public static final PrefKey.IntPrefKey indicatorRotationTimeKey = new PrefKey.IntPrefKey("ind_temp_vis_rot_k");
	/**
	 * indicatorHiddenKey is stored under a different name from OVERLAY_HIDDEN ("bar_hidden"), so
	 * the two flags are independent entries.
	 */
	public static final PrefKey.BoolPrefKey indicatorHiddenKey = new PrefKey.BoolPrefKey("pref_indicator_hide_permanently_key");
	/**
	 * overlayTypeKey is a boolean, so the overlay type here has only two stored states.
	 */
	public static final PrefKey.BoolPrefKey overlayTypeKey = new PrefKey.BoolPrefKey("overlay_type");
	public static final PrefKey.BoolPrefKey topAlignKey = new PrefKey.BoolPrefKey("top_align");
	public static final PrefKey.BoolPrefKey compactModeKey = new PrefKey.BoolPrefKey("compact_mode");
	public static final PrefKey.BoolPrefKey navigationHintKey = new PrefKey.BoolPrefKey("navigation_hint");
	// The Behaviour page's keyboard list (what the bar does while the keyboard shows)
	public static final PrefKey.StringPrefKey keyboardModeKey = new PrefKey.StringPrefKey("pref_keyboard_mode_key");
	// A slow swipe counts as a hold gesture (setSlowHoldGesture writes it beside the long-press time)
	public static final PrefKey.BoolPrefKey longPressSwipeKey = new PrefKey.BoolPrefKey("pref_slow_as_hold_gesture_key");
	/**
	 * Haptic and sound settings are spread over unrelated keys. hapticOnActionKey, useVibrationKey
	 * and ENABLE_HAPTIC are three entries, and soundEffectsKey, soundOnTouchKey and ENABLE_SOUND
	 * are another three; none is an alias of another.
	 */
	public static final PrefKey.BoolPrefKey hapticOnActionKey = new PrefKey.BoolPrefKey("haptic_on_action");
	public static final PrefKey.IntPrefKey vibrationDurationKey = new PrefKey.IntPrefKey("vibration_duration");
	public static final PrefKey.BoolPrefKey soundEffectsKey = new PrefKey.BoolPrefKey("sound_effects");
	public static final PrefKey.BoolPrefKey touchFeedbackKey = new PrefKey.BoolPrefKey("touch_feedback");
	public static final PrefKey.BoolPrefKey soundOnTouchKey = new PrefKey.BoolPrefKey("sound_on_touch");
	public static final PrefKey.PreferenceKey packageChangeKey = new PrefKey.PreferenceKey("package_change");
	/**
	 * edgeEnabledKey ("edge_enabled") and activeKey ("edge_active") below are two different
	 * entries despite their similar names.
	 */
	public static final PrefKey.BoolPrefKey edgeEnabledKey = new PrefKey.BoolPrefKey("edge_enabled");
	// The Behaviour page's ignore-taps switch and its app list, shown together as the bar reads them together
	public static final PrefKey.BoolPrefKey filterEnabledKey = new PrefKey.BoolPrefKey("ignore_taps_k");
	/**
	 * excludedPackagesKey holds a list under "n_tap_apps". It is a different entry from EXCLUDED
	 * ("excluded") in the ProfileManager group.
	 */
	public static final PrefKey.ListKey excludedPackagesKey = new PrefKey.ListKey("n_tap_apps");
	public static final PrefKey.BoolPrefKey mirrorNavKey = new PrefKey.BoolPrefKey("mirror_nav");
	public static final PrefKey.BoolPrefKey useVibrationKey = new PrefKey.BoolPrefKey("use_vibration");
	public static final PrefKey.BoolPrefKey activeKey = new PrefKey.BoolPrefKey("edge_active");
	/**
	 * animationColorKey is stored apart from START_COLOR and END_COLOR, so the edge animation
	 * colour has its own int.
	 */
	public static final PrefKey.IntPrefKey animationColorKey = new PrefKey.IntPrefKey("edge_anim_color");
	/**
	 * blockedPackagesKey ("disabled_apps") is a third package list, next to excludedPackagesKey
	 * and EXCLUDED. Each of the three is its own entry.
	 */
	public static final PrefKey.ListKey blockedPackagesKey = new PrefKey.ListKey("disabled_apps");
	/**
	 * serviceOverlayKey is a separate flag from SHOW_OVERLAY and USE_OVERLAY in the ProfileManager
	 * group.
	 */
	public static final PrefKey.BoolPrefKey serviceOverlayKey = new PrefKey.BoolPrefKey("service_overlay");

	// ProfileManager
	public static final PrefKey.BoolPrefKey SHOW_HINT = new PrefKey.BoolPrefKey("show_hint");
	/**
	 * The ProfileManager group mixes new keys with aliases of keys above. SHOW_OVERLAY and,
	 * further on, SHOW_TOUCH, SHOW_ROT, SHOW_APP_SWITCH and SHOW_ICON are new flags that do not
	 * alias the ind_temp_vis times.
	 */
	public static final PrefKey.BoolPrefKey SHOW_OVERLAY = new PrefKey.BoolPrefKey("show_overlay");
	public static final PrefKey.BoolPrefKey LOCK_AXIS = new PrefKey.BoolPrefKey("lock_axis");
	/**
	 * SIZE_DP is a new int under "size_dp", unrelated to keyDistanceDp ("distance_dp") in the
	 * SettingsMigrator group.
	 */
	public static final PrefKey.IntPrefKey SIZE_DP = new PrefKey.IntPrefKey("size_dp");
	public static final PrefKey.BoolPrefKey HIDE_LABEL = new PrefKey.BoolPrefKey("hide_label");
	/**
	 * THEME_NAME keeps a single name as a string. The per-bar list under THEME_ENTRY is a separate
	 * entry.
	 */
	public static final PrefKey.StringPrefKey THEME_NAME = new PrefKey.StringPrefKey("theme_name");
	/**
	 * ENABLED ("enabled") is neither ACTIVE ("pref_bar_enabled") nor GESTURE_CONTROL_ENABLED
	 * ("gesture_control"). USE_NAV_BAR below reaches "ignore_taps_k" through filterEnabledKey, so
	 * it must stay below that field; FEATURE_ACTIVE ("feature_active") is a different entry.
	 */
	public static final PrefKey.BoolPrefKey ENABLED = new PrefKey.BoolPrefKey("enabled");
	/** Written as DisplayUtils.isFeatureActive, the one test that shows the ignore-taps row. */
	public static final PrefKey.BoolPrefKey USE_NAV_BAR = filterEnabledKey;
	public static final PrefKey.BoolPrefKey SHOW_TOUCH = new PrefKey.BoolPrefKey("show_touch");
	public static final PrefKey.BoolPrefKey SHOW_ROT = new PrefKey.BoolPrefKey("show_rot");
	public static final PrefKey.BoolPrefKey SHOW_APP_SWITCH = new PrefKey.BoolPrefKey("show_app_switch");
	public static final PrefKey.BoolPrefKey SHOW_ICON = new PrefKey.BoolPrefKey("show_icon");
	public static final PrefKey.BoolPrefKey LOCK_AREA = new PrefKey.BoolPrefKey("lock_area");
	// A free bar's preset geometry (createProfile type 2): portrait keys, then their landscape twins.
	public static final PrefKey.IntPrefKey DELAY_ONE = OVERLAY_HEIGHT;
	/**
	 * The DELAY_ numbering does not follow the side numbering. DELAY_ONE is OVERLAY_HEIGHT
	 * (side4KeyA) and DELAY_TWO is BASE_Y (side1KeyA), while DELAY_FIVE to DELAY_EIGHT line up
	 * with sides 5 to 8.
	 */
	public static final PrefKey.IntPrefKey DELAY_TWO = BASE_Y;
	public static final PrefKey.IntPrefKey DELAY_THREE = BASE_X;
	public static final PrefKey.IntPrefKey DELAY_FOUR = OVERLAY_WIDTH;
	public static final PrefKey.IntPrefKey DELAY_FIVE = BOTTOM_MARGIN;
	public static final PrefKey.IntPrefKey DELAY_SIX = LEFT_MARGIN;
	public static final PrefKey.IntPrefKey DELAY_SEVEN = HANDLE_WIDTH;
	public static final PrefKey.IntPrefKey DELAY_EIGHT = HANDLE_HEIGHT;
	/**
	 * Each ALT_ field is the landscape twin of the DELAY_ field with the same number. For example,
	 * ALT_ONE is LANDSCAPE_OVERLAY_HEIGHT, the twin of DELAY_ONE's OVERLAY_HEIGHT.
	 */
	public static final PrefKey.IntPrefKey ALT_ONE = LANDSCAPE_OVERLAY_HEIGHT;
	public static final PrefKey.IntPrefKey ALT_TWO = LANDSCAPE_BASE_Y;
	public static final PrefKey.IntPrefKey ALT_THREE = LANDSCAPE_BASE_X;
	public static final PrefKey.IntPrefKey ALT_FOUR = LANDSCAPE_OVERLAY_WIDTH;
	public static final PrefKey.IntPrefKey ALT_FIVE = LANDSCAPE_BOTTOM_MARGIN;
	public static final PrefKey.IntPrefKey ALT_SIX = LANDSCAPE_LEFT_MARGIN;
	public static final PrefKey.IntPrefKey ALT_SEVEN = LANDSCAPE_HANDLE_WIDTH;
	public static final PrefKey.IntPrefKey ALT_EIGHT = LANDSCAPE_HANDLE_HEIGHT;
	// The preset actions of createProfile sit under the gesture keys they turn with (RotationMaps),
	// and the ten reset on losing pro are the pro gestures' (click and combined), in enum order.
	public static final PrefKey.StringPrefKey ACTION_TOP = GestureType.SWIPE_RIGHT.key;
	/**
	 * These fields read GestureType's key field while CacheKeys initializes, which initializes
	 * GestureType first. Each holds the same StringPrefKey object as its gesture constant, so
	 * writing ACTION_TOP writes the swipe-right action.
	 */
	public static final PrefKey.StringPrefKey ACTION_ALT_TOP = GestureType.SWIPE_LEFT.key;
	public static final PrefKey.StringPrefKey ACTION_LEFT = GestureType.SWIPE_UP.key;
	public static final PrefKey.StringPrefKey ACTION_BOTTOM = GestureType.SWIPE_UP_AND_HOLD.key;
	public static final PrefKey.StringPrefKey ACTION_ALT_BOTTOM = GestureType.SWIPE_LEFT_AND_HOLD.key;
	public static final PrefKey.StringPrefKey ACTION_MAIN = GestureType.SWIPE_RIGHT_AND_HOLD.key;
	/**
	 * AUTO_HIDE is a plain boolean, separate from OVERLAY_HIDDEN and from indicatorHiddenKey.
	 */
	public static final PrefKey.BoolPrefKey AUTO_HIDE = new PrefKey.BoolPrefKey("auto_hide");
	// The Behaviour page's rotation rows: "1" stands the bar upright in portrait (slots 0, 2) or landscape (1, 3)
	public static final PrefKey.StringPrefKey LAST_GESTURE = new PrefKey.StringPrefKey("pref_mode_rotation_portrait_key");
	public static final PrefKey.StringPrefKey LAST_GESTURE_B = new PrefKey.StringPrefKey("pref_mode_rotation_landscape_key");
	/**
	 * marginKeyA and marginKeyB are the same objects as LAST_GESTURE and LAST_GESTURE_B. They
	 * store the portrait and landscape rotation strings, not a value of their own.
	 */
	public static final PrefKey.StringPrefKey marginKeyA = LAST_GESTURE;
	public static final PrefKey.StringPrefKey marginKeyB = LAST_GESTURE_B;
	// An edge bar's two position axes (C along the bottom edge, B) and two size axes (D, A), as FloatingButtonLayout reads them
	public static final PrefKey.IntPrefKey ZONE_A = PrefKey.HEIGHT;
	/**
	 * The ZONE_ fields take PrefKey's own static keys, which makes PrefKey initialize first. They
	 * come from those PrefKey fields, not from this class's OVERLAY_HEIGHT or OVERLAY_WIDTH.
	 */
	public static final PrefKey.IntPrefKey ZONE_B = PrefKey.VERTICAL_OFFSET;
	public static final PrefKey.IntPrefKey ZONE_C = PrefKey.POSITION;
	public static final PrefKey.IntPrefKey ZONE_D = PrefKey.WIDTH;
	/** The indicator's length on a side bar (SWIPE_ALT's value moves here when the bar goes to a side). */
	public static final PrefKey.IntPrefKey ZONE_ALT_Y = new PrefKey.IntPrefKey("simple_ind_height_k");
	public static final PrefKey.IntPrefKey LONG_PRESS_MS = longPressTimeoutKey;
	/**
	 * GUIDE_SHOWN, TUTORIAL_SHOWN and SHOW_GUIDE further down are three separate flags. None of
	 * them is tutorialProgressKey ("tutorial_step") in the default store.
	 */
	public static final PrefKey.BoolPrefKey GUIDE_SHOWN = new PrefKey.BoolPrefKey("guide_shown");
	public static final PrefKey.BoolPrefKey TUTORIAL_SHOWN = new PrefKey.BoolPrefKey("tutorial_shown");
	/**
	 * FIRST_ACTION to FOURTH_ACTION take the four long swipes in up, left, down, right order.
	 * FIFTH_ACTION to TENTH_ACTION take the tap, long-press and double-tap gestures, each the same
	 * StringPrefKey as its GestureType constant.
	 */
	public static final PrefKey.StringPrefKey FIRST_ACTION = GestureType.LONG_SWIPE_UP.key;
	public static final PrefKey.StringPrefKey SECOND_ACTION = GestureType.LONG_SWIPE_LEFT.key;
	public static final PrefKey.StringPrefKey THIRD_ACTION = GestureType.LONG_SWIPE_DOWN.key;
	public static final PrefKey.StringPrefKey FOURTH_ACTION = GestureType.LONG_SWIPE_RIGHT.key;
	public static final PrefKey.StringPrefKey FIFTH_ACTION = GestureType.TAP.key;
	public static final PrefKey.StringPrefKey SIXTH_ACTION = GestureType.LONG_PRESS.key;
	public static final PrefKey.StringPrefKey SEVENTH_ACTION = GestureType.DOUBLE_TAP_REPEAT.key;
	public static final PrefKey.StringPrefKey EIGHTH_ACTION = GestureType.DOUBLE_TAP.key;
	public static final PrefKey.StringPrefKey NINTH_ACTION = GestureType.LONG_DOUBLE_TAP.key;
	public static final PrefKey.StringPrefKey TENTH_ACTION = GestureType.DOUBLE_TAP_SWIPE.key;
	public static final PrefKey.ListKey EXCLUDED = new PrefKey.ListKey("excluded");
	public static final PrefKey.IntPrefKey SWIPE_CAP = new PrefKey.IntPrefKey("swipe_cap");
	public static final PrefKey.BoolPrefKey SHOW_GUIDE = new PrefKey.BoolPrefKey("show_guide");
	public static final PrefKey.BoolPrefKey USE_OVERLAY = new PrefKey.BoolPrefKey("use_overlay");
	public static final PrefKey.BoolPrefKey ENABLE_HAPTIC = new PrefKey.BoolPrefKey("enable_haptic");
	public static final PrefKey.BoolPrefKey ENABLE_SOUND = new PrefKey.BoolPrefKey("enable_sound");
	// The indicator's thickness (5) and its length on a bottom bar (100 %)
	public static final PrefKey.IntPrefKey SWIPE_SPEED = PrefKey.HANDLE_HEIGHT;
	/**
	 * Because they are qualified with PrefKey, SWIPE_SPEED and SWIPE_ALT bind to PrefKey's
	 * HANDLE_HEIGHT and HANDLE_WIDTH. Without the qualifier they would bind to this class's
	 * "handle_height" and "handle_width" keys instead.
	 */
	public static final PrefKey.IntPrefKey SWIPE_ALT = PrefKey.HANDLE_WIDTH;
	public static final PrefKey.IntPrefKey INDICATOR_COLOR = START_COLOR;
	public static final PrefKey.IntPrefKey INDICATOR_GAP = new PrefKey.IntPrefKey("indicator_gap");
	public static final PrefKey.IntPrefKey INDICATOR_COUNT = new PrefKey.IntPrefKey("indicator_count");
	/**
	 * BAR_POSITION_LEFT ("bar_position_left") is a separate int from SIDE_POSITION
	 * ("bar_position"). INDICATOR_GAP and INDICATOR_COUNT above it are new keys with no alias.
	 */
	public static final PrefKey.IntPrefKey BAR_POSITION_LEFT = new PrefKey.IntPrefKey("bar_position_left");
	public static final PrefKey.IntPrefKey ALT_Z = new PrefKey.IntPrefKey("alt_z");

	// Default store (PrefsStore.getDefaultInstance)
	/** Set of bar ids; each id names a bar's PrefsStore. */
	public static final PrefKey.ListKey PROFILE_SET = new PrefKey.ListKey("pref_saved_sensor_bars_key");
	/**
	 * barIdsKey and BAR_NAMES are the same object as PROFILE_SET, so BAR_NAMES holds the set of
	 * bar ids, not BAR_NAME values.
	 */
	public static final PrefKey.ListKey barIdsKey = PROFILE_SET;
	public static final PrefKey.ListKey BAR_NAMES = PROFILE_SET;
	/** Master switch for gesture control. */
	public static final PrefKey.BoolPrefKey GESTURE_CONTROL_ENABLED = new PrefKey.BoolPrefKey("gesture_control");
	/**
	 * SERVICE_ENABLED and QS_TILE_ACTIVE both write "gesture_control". SERVICE_STATE just below is
	 * an independent flag.
	 */
	public static final PrefKey.BoolPrefKey SERVICE_ENABLED = GESTURE_CONTROL_ENABLED;
	public static final PrefKey.BoolPrefKey QS_TILE_ACTIVE = GESTURE_CONTROL_ENABLED;
	public static final PrefKey.BoolPrefKey SERVICE_STATE = new PrefKey.BoolPrefKey("service_state");
	/**
	 * NAV_HIDER_ENABLED and IM_MODE each have their own dismissed flag declared next to them.
	 * IM_MODE is stored as text, not as an int.
	 */
	public static final PrefKey.BoolPrefKey NAV_HIDER_ENABLED = new PrefKey.BoolPrefKey("nav_hider");
	public static final PrefKey.BoolPrefKey NAV_WARNING_DISMISSED = new PrefKey.BoolPrefKey("nav_warning_dismissed");
	public static final PrefKey.StringPrefKey IM_MODE = new PrefKey.StringPrefKey("im_mode");
	public static final PrefKey.BoolPrefKey IM_WARNING_DISMISSED = new PrefKey.BoolPrefKey("im_warning_dismissed");
	public static final PrefKey.IntPrefKey STEP = new PrefKey.IntPrefKey("tutorial_step");
	/**
	 * tutorialProgressKey is STEP and tutorialSkipKey is CONSENT, so tutorialSkipKey stores an int
	 * under "consent".
	 */
	public static final PrefKey.IntPrefKey tutorialProgressKey = STEP;
	public static final PrefKey.IntPrefKey CONSENT = new PrefKey.IntPrefKey("consent");
	public static final PrefKey.IntPrefKey tutorialSkipKey = CONSENT;
	/**
	 * changelogVersionKey is an int stored under "tab_showcase_version". ratedKey and
	 * createBarShowcaseKey are plain booleans.
	 */
	public static final PrefKey.IntPrefKey changelogVersionKey = new PrefKey.IntPrefKey("tab_showcase_version");
	public static final PrefKey.BoolPrefKey ratedKey = new PrefKey.BoolPrefKey("rated");
	public static final PrefKey.BoolPrefKey createBarShowcaseKey = new PrefKey.BoolPrefKey("create_bar_showcase");
	// Read only by the rating prompt; nothing here writes them, so they never read as purchased.
	public static final PrefKey.BoolPrefKey proPurchasedKey = new PrefKey.BoolPrefKey("pro_purchased");
	public static final PrefKey.StringPrefKey licenseKey = new PrefKey.StringPrefKey("license");
	/**
	 * ratingPromptTimeKey is the only LongPrefKey in the class.
	 */
	public static final PrefKey.LongPrefKey ratingPromptTimeKey = new PrefKey.LongPrefKey("rating_prompt_time");
	public static final PrefKey.BoolPrefKey externalAccessKey = new PrefKey.BoolPrefKey("external_access");
	/** Folder picked for bar export and import. */
	public static final PrefKey.PreferenceKey folderUriKey = new PrefKey.PreferenceKey("export_folder");
	/**
	 * SELECTED_DOCUMENT and resetLocationKey are the same object as folderUriKey, so all three
	 * reach "export_folder".
	 */
	public static final PrefKey.PreferenceKey SELECTED_DOCUMENT = folderUriKey;
	public static final PrefKey.PreferenceKey resetLocationKey = folderUriKey;
	/**
	 * logFolderKey and mailDateKey are untyped PreferenceKeys, like folderUriKey, but each is its
	 * own entry.
	 */
	public static final PrefKey.PreferenceKey logFolderKey = new PrefKey.PreferenceKey("log_folder");
	public static final PrefKey.PreferenceKey mailDateKey = new PrefKey.PreferenceKey("mail_date");
	public static final PrefKey.BoolPrefKey betaTestKey = new PrefKey.BoolPrefKey("beta_test");
	public static final PrefKey.BoolPrefKey tweaksKey = new PrefKey.BoolPrefKey("hide_tweaks");
	/**
	 * These are two independent package lists, "nav_bar_apps" and "priority_apps". Neither is an
	 * alias of the per-bar lists above.
	 */
	public static final PrefKey.ListKey enableNavBarAppsKey = new PrefKey.ListKey("nav_bar_apps");
	public static final PrefKey.ListKey enforcePriorityAppsKey = new PrefKey.ListKey("priority_apps");
	/**
	 * There is one string key for each of the two rotations in their names, 90 and 270. They share
	 * no object.
	 */
	public static final PrefKey.StringPrefKey NAV_BAR_POS_90 = new PrefKey.StringPrefKey("nav_bar_pos_90");
	public static final PrefKey.StringPrefKey NAV_BAR_POS_270 = new PrefKey.StringPrefKey("nav_bar_pos_270");
	/**
	 * GESTURE_MODE is an int, unlike the tolerance and keyboard modes above, which are strings.
	 */
	public static final PrefKey.IntPrefKey GESTURE_MODE = new PrefKey.IntPrefKey("gesture_mode");
	public static final PrefKey.BoolPrefKey FEATURE_ACTIVE = new PrefKey.BoolPrefKey("feature_active");
	public static final PrefKey.BoolPrefKey NAV_BAR_SIZE_FROM_RESOURCES = new PrefKey.BoolPrefKey("nav_bar_size_from_res");
	/**
	 * OVERLAY_COMPAT and USE_PENDING_INTENT close the default-store group, with one name each.
	 */
	public static final PrefKey.BoolPrefKey OVERLAY_COMPAT = new PrefKey.BoolPrefKey("overlay_compat");
	public static final PrefKey.BoolPrefKey USE_PENDING_INTENT = new PrefKey.BoolPrefKey("use_pending_intent");

	// SettingsMigrator (older versions' keys)
	public static final PrefKey.BoolPrefKey keyHintOne = new PrefKey.BoolPrefKey("hint_one");
	/**
	 * No key in this group shares an object with a key above. keyHintOne and keyHintTwo are two
	 * separate flags.
	 */
	public static final PrefKey.BoolPrefKey keyHintTwo = new PrefKey.BoolPrefKey("hint_two");
	public static final PrefKey.BoolPrefKey keyAutoStart = new PrefKey.BoolPrefKey("auto_start");
	/** Same preference as MarkerKeys.gestureSizeKey. */
	public static final PrefKey.IntPrefKey keyDefaultWidth = new PrefKey.IntPrefKey("gesture_size");
	/**
	 * keyFlagA to keyFlagC are booleans. keyFlagBInt below is an int under its own name
	 * ("flag_b_int"), not an int view of keyFlagB ("flag_b").
	 */
	public static final PrefKey.BoolPrefKey keyFlagA = new PrefKey.BoolPrefKey("flag_a");
	public static final PrefKey.BoolPrefKey keyFlagB = new PrefKey.BoolPrefKey("flag_b");
	public static final PrefKey.BoolPrefKey keyFlagC = new PrefKey.BoolPrefKey("flag_c");
	public static final PrefKey.BoolPrefKey keyTempAppSwitch = new PrefKey.BoolPrefKey("temp_app_switch");
	/**
	 * keyBarOffset and keyLegacyBarSize are int entries distinct from the margin and size keys in
	 * the layout group.
	 */
	public static final PrefKey.IntPrefKey keyBarOffset = new PrefKey.IntPrefKey("bar_offset");
	public static final PrefKey.IntPrefKey keyLegacyBarSize = new PrefKey.IntPrefKey("legacy_bar_size");
	public static final PrefKey.BoolPrefKey keyOldFlag = new PrefKey.BoolPrefKey("old_flag");
	public static final PrefKey.StringPrefKey keyStringReplacement = new PrefKey.StringPrefKey("string_replacement");
	public static final PrefKey.IntPrefKey keyMaxValue = new PrefKey.IntPrefKey("max_value");
	/**
	 * This family stores some values as text and some as ints. keyLegacyDistance and
	 * keyPercentString are StringPrefKeys, while keyDistance, keyDistanceDp, keyPercent and
	 * keyPercentA are IntPrefKeys.
	 */
	public static final PrefKey.StringPrefKey keyLegacyDistance = new PrefKey.StringPrefKey("legacy_distance");
	public static final PrefKey.IntPrefKey keyDistance = new PrefKey.IntPrefKey("distance");
	public static final PrefKey.IntPrefKey keyPercent = new PrefKey.IntPrefKey("percent");
	public static final PrefKey.IntPrefKey keyDistanceDp = new PrefKey.IntPrefKey("distance_dp");
	public static final PrefKey.IntPrefKey keyPercentA = new PrefKey.IntPrefKey("percent_a");
	public static final PrefKey.StringPrefKey keyPercentString = new PrefKey.StringPrefKey("percent_string");
	public static final PrefKey.IntPrefKey keyScaledValue = new PrefKey.IntPrefKey("scaled_value");
	/**
	 * keyMinHoldTime is a distinct int entry from longPressTimeoutKey ("long_press_timeout").
	 */
	public static final PrefKey.IntPrefKey keyMinHoldTime = new PrefKey.IntPrefKey("min_hold_time");
	public static final PrefKey.BoolPrefKey keyLegacyFlag = new PrefKey.BoolPrefKey("legacy_flag");
	public static final PrefKey.ListKey keyListSet = new PrefKey.ListKey("list_set");
	public static final PrefKey.BoolPrefKey keyResetFlag = new PrefKey.BoolPrefKey("reset_flag");
	/**
	 * keyIndicatorVisible is a distinct entry from indicatorHiddenKey
	 * ("pref_indicator_hide_permanently_key").
	 */
	public static final PrefKey.BoolPrefKey keyIndicatorVisible = new PrefKey.BoolPrefKey("indicator_visible");
	public static final PrefKey.BoolPrefKey keyTempVisible = new PrefKey.BoolPrefKey("temp_visible");
	/**
	 * keyTempIntervalSecs is a StringPrefKey, so its value is stored as text beside the boolean
	 * keyTempVisible.
	 */
	public static final PrefKey.StringPrefKey keyTempIntervalSecs = new PrefKey.StringPrefKey("temp_interval_secs");
	public static final PrefKey.BoolPrefKey keyTouchFlag = new PrefKey.BoolPrefKey("touch_flag");
	public static final PrefKey.IntPrefKey keyGravityX = new PrefKey.IntPrefKey("gravity_x");
	public static final PrefKey.IntPrefKey keyGravityY = new PrefKey.IntPrefKey("gravity_y");
	public static final PrefKey.BoolPrefKey keyCentered = new PrefKey.BoolPrefKey("centered");
	public static final PrefKey.StringPrefKey keyStringZero = new PrefKey.StringPrefKey("string_zero");
	/**
	 * keyRemoved ("removed") and keyRemove ("remove") further down differ by one letter and are
	 * two different entries.
	 */
	public static final PrefKey.PreferenceKey keyRemoved = new PrefKey.PreferenceKey("removed");
	public static final PrefKey.BoolPrefKey keyFlagK2 = new PrefKey.BoolPrefKey("flag_k2");
	public static final PrefKey.BoolPrefKey keyFlagV2 = new PrefKey.BoolPrefKey("flag_v2");
	public static final PrefKey.IntPrefKey keyFlagBInt = new PrefKey.IntPrefKey("flag_b_int");
	/**
	 * keyNameString, keyStringZero, keyStringReplacement and keyDefaultStringB are four string
	 * entries. None of them is an alias of BAR_NAME or THEME_NAME.
	 */
	public static final PrefKey.StringPrefKey keyNameString = new PrefKey.StringPrefKey("name_string");
	public static final PrefKey.BoolPrefKey keyFlagI2 = new PrefKey.BoolPrefKey("flag_i2");
	public static final PrefKey.BoolPrefKey keyFlagT2 = new PrefKey.BoolPrefKey("flag_t2");
	/**
	 * The two-character flags from keyFlagK2 to keyFlagZ2 are independent booleans, each stored
	 * under its own name.
	 */
	public static final PrefKey.BoolPrefKey keyFlagW2 = new PrefKey.BoolPrefKey("flag_w2");
	public static final PrefKey.BoolPrefKey keyFlagC0 = new PrefKey.BoolPrefKey("flag_c0");
	public static final PrefKey.BoolPrefKey keyFlagD0 = new PrefKey.BoolPrefKey("flag_d0");
	/**
	 * keyColor ("color") shares no object with START_COLOR, END_COLOR or animationColorKey.
	 */
	public static final PrefKey.IntPrefKey keyColor = new PrefKey.IntPrefKey("color");
	public static final PrefKey.PreferenceKey keyRemove = new PrefKey.PreferenceKey("remove");
	public static final PrefKey.StringPrefKey keyDefaultStringB = new PrefKey.StringPrefKey("default_string_b");
	public static final PrefKey.BoolPrefKey keyFlagZ2 = new PrefKey.BoolPrefKey("flag_z2");

	/**
	 * Returns true at the first key whose matches(name) is true; keys after a match are not
	 * checked. A null element in keys throws NullPointerException when the loop reaches it. Only
	 * PrefKey values are accepted, so plain String constants such as STRING_KEY_1 or
	 * SENSITIVITY_PREFIX cannot be passed.
	 */
	public static boolean matchesAny(String name, PrefKey... keys) {
		int count = keys.length;

		for (int index = 0; index < count; ++index) {
			if (keys[index].matches(name)) {
				return true;
			}
		}

		// This is reached only when no key matched, which includes an empty keys array.
		return false;
	}
}
