package unnamed;

/**
 * Holds named preference keys as constants, grouped by the PrefKey kind each one wraps: plain
 * strings, int, boolean, general preference, list and set keys.
 */
public class CacheKeys {

	// Key names are stored encoded and decoded when the class loads.
	public static final String STRING_KEY_1 = StringDecoder.decode(-66031371706543L);
	/**
	 * The two plain String constants are not PrefKey instances, so they cannot be passed to
	 * matchesAny.
	 */
	public static final String STRING_KEY_2 = StringDecoder.decode(-66100091183279L);
	/**
	 * Each PrefKey is built from one decoded name. Fields initialize top to bottom on first use of
	 * the class. If any decode call throws, class initialization fails and every constant here
	 * becomes unreachable, not just the one that failed.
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
	 * Boolean keys start here. The key kind is fixed only by the wrapper class, and matchesAny
	 * treats all kinds alike because it only calls matches.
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
	 * General preference keys start here. The deprecated one further down is still constructed at
	 * class load like the others.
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
	 * List keys, then the single set key. Like every PrefKey here, they are compared to a name
	 * only through matches.
	 */
	public static final PrefKey.ListKey LIST_KEY_1 = new PrefKey.ListKey(StringDecoder.decode(-75652098449583L));
	public static final PrefKey.ListKey LIST_KEY_2 = new PrefKey.ListKey(StringDecoder.decode(-75768062566575L));
	public static final PrefKey.ListKey LIST_KEY_3 = new PrefKey.ListKey(StringDecoder.decode(-75931271323823L));
	public static final PrefKey.ListKey LIST_KEY_4 = new PrefKey.ListKey(StringDecoder.decode(-75948451193007L));
	public static final PrefKey.ListKey LIST_KEY_5 = new PrefKey.ListKey(StringDecoder.decode(-75965631062191L));
	public static final PrefKey.ListKey LIST_KEY_6 = new PrefKey.ListKey(StringDecoder.decode(-75987105898671L));
	public static final PrefKey.SetKey SET_KEY_1 = new PrefKey.SetKey(StringDecoder.decode(-76008580735151L));
	/**
	 * Deprecated keys remain public and are still built at class load, so existing callers keep
	 * compiling and can still pass them to matchesAny. The annotation only produces compiler
	 * warnings.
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

	/**
	 * Reports whether any given key matches the name, checking keys in argument order and stopping
	 * at the first match. An empty key list returns false. A null array throws
	 * NullPointerException at once. A null element throws only when the scan reaches it, so it
	 * goes unnoticed if an earlier key already matched. If matches has no side effects, key order
	 * changes only how many checks run, not the result.
	 */
	public static boolean matchesAny(String name, PrefKey... keys) {
		int count = keys.length;

		for (int index = 0; index < count; ++index) {
			if (keys[index].matches(name)) {
				return true;
			}
		}

		return false;
	}
}
