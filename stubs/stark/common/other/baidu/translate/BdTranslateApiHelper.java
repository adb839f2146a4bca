// Stand-in for the maker's translate service client stark.common.other.baidu.translate.BdTranslateApiHelper
// (not served; no offline translator is served): translates word by word from a small table it holds,
// passing unknown words through.
package stark.common.other.baidu.translate;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.bridge.TranslateApi;
import callback.ApiResultCallback;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;
import translateapi.ServerConfig;

public class BdTranslateApiHelper implements TranslateApi {
    /** English word, then its French, German and Spanish. */
    private static final String[][] TABLE = {
            {"hello", "bonjour", "hallo", "hola"},
            {"world", "monde", "welt", "mundo"},
            {"good", "bon", "gut", "bueno"},
            {"morning", "matin", "morgen", "mañana"},
            {"thank", "merci", "danke", "gracias"},
            {"you", "vous", "sie", "usted"},
            {"yes", "oui", "ja", "sí"},
            {"no", "non", "nein", "no"},
            {"cat", "chat", "katze", "gato"},
            {"dog", "chien", "hund", "perro"},
            {"book", "livre", "buch", "libro"},
            {"water", "eau", "wasser", "agua"},
            {"house", "maison", "haus", "casa"},
            {"file", "fichier", "datei", "archivo"},
            {"text", "texte", "text", "texto"},
    };
    private static final LanCode[] COLUMNS = {LanCode.EN, LanCode.FR, LanCode.DE, LanCode.ES};
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    /** No server is reached, so the config is not kept. */
    public BdTranslateApiHelper(ServerConfig config) {
    }

    @Override
    public void translate(LifecycleOwner owner, String text, LanCode fromLanCode, LanCode toLanCode,
            ApiResultCallback listener) {
        int to = column(toLanCode);
        if (text == null || to < 0) {
            listener.onResult(false, "unsupported language", null);
            return;
        }
        Map<String, String> words = new HashMap<>();
        for (String[] row : TABLE) {
            for (int from = 0; from < row.length; from++) {
                if (fromLanCode == LanCode.AUTO || COLUMNS[from] == fromLanCode) {
                    words.put(row[from], row[to]);
                }
            }
        }
        Matcher matcher = WORD.matcher(text);
        StringBuffer dst = new StringBuffer();
        while (matcher.find()) {
            String word = words.get(matcher.group().toLowerCase(Locale.ROOT));
            boolean same = word == null || word.equalsIgnoreCase(matcher.group());
            matcher.appendReplacement(dst, Matcher.quoteReplacement(same ? matcher.group() : word));
        }
        matcher.appendTail(dst);
        listener.onResult(true, "success", new TranslateRet(dst.toString()));
    }

    private static int column(LanCode code) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i] == code) {
                return i;
            }
        }
        return -1;
    }
}
