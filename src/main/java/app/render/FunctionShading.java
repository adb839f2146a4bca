/*
 * Parses a comma-separated text of samples into an InkTrace, finding its context and brush by the
 * element's contextRef and brushRef attributes. parse counts commas to size every channel's value
 * store, then splits each sample into tokens and gives them to channels in order. Numeric tokens
 * go through storeSample, which uses the per-channel orders and prevValues arrays to turn explicit
 * values or first or second differences into absolute values. Both arrays are shared across all
 * samples, so a mode mark stays in force until another one changes it.
 */
package app.render;

import app.fields.XmlElement;
import java.util.ArrayList;

public final class FunctionShading extends ParserBase {
    /**
     * Per channel, the running difference that second-difference decoding adds on; an explicit
     * value resets it to zero.
     */
    public float[] prevValues;
    /**
     * Per channel, the decoding mode: 2 means explicit, 0 means first difference, 1 means second
     * difference; any other value makes storeSample throw.
     */
    public int[] orders;

    // Reads comma-separated samples; '!', '\'' and '"' switch a channel's difference order, '*' repeats, T/F set flags.
    public static InkTrace parse(ParseState state) {
        FunctionShading functionShading = new FunctionShading(state, 4);
        String contextId = Attributes.get((XmlElement) state.element, "contextRef");
        InkContext context = (InkContext) ((ObjectMap) state.contexts).get(contextId);
        XmlElement element = (XmlElement) state.element;
        String brushId = Attributes.get(element, "brushRef");
        InkBrush brush = (InkBrush) ((ObjectMap) state.brushes).get(brushId);
        String text = ((TextNode) element.content).getText();
        // The sample count is the comma count plus one, so "1 2,3 4,5 6" yields 3 samples; null or
        // empty text yields 0 and no parsing.
        int sampleCount = 0;
        if (!Helpers.isNullOrEmpty(text)) {
            sampleCount = 1;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == ',') {
                    sampleCount++;
                }
            }
        }
        InkTrace trace = new InkTrace();
        trace.context = context;
        trace.brush = brush;
        trace.sampleCount = sampleCount;
        ArrayList channels = ((ChannelList) context.traceFormat.channels).items;
        int size = channels.size();
        trace.channels = new ChannelValues[size];
        for (int i = 0; i < size; i++) {
            trace.channels[i] = ((Channel) channels.get(i)).createValues(sampleCount);
        }
        if (!Helpers.isNullOrEmpty(text)) {
            int channelCount = ((ChannelList) trace.context.traceFormat.channels).items.size();
            functionShading.orders = new int[channelCount];
            functionShading.prevValues = new float[channelCount];
            int sampleIndex = 0;
            // Every channel starts in explicit mode with a zero running difference.
            for (int i = 0; i < channelCount; i++) {
                functionShading.orders[i] = 2;
                functionShading.prevValues[i] = 0.0f;
            }
            int start = 0;
            int pos = 0;
            while (start < text.length()) {
                // A sample ends at a comma or at the end of the text, so pos reaching the length
                // flushes the last sample; a trailing comma adds no processed sample, because
                // start then equals the length.
                if (pos >= text.length() || text.charAt(pos) == ',') {
                    String sample = com.kwad.sdk.core.videocache.a.h_2.h(pos, start, start, start, text);
                    int channelIndex = 0;
                    int tokenStart = 0;
                    int tokenEnd = 0;
                    while (tokenStart < sample.length()) {
                        // A token ends at the end of the sample, or where a digit is followed by a
                        // character that is neither a digit nor '.', so in 10'5 a token ends
                        // before the quote.
                        if (tokenEnd >= sample.length() || (tokenEnd > tokenStart && Character.isDigit(sample.charAt(tokenEnd - 1)) && !Character.isDigit(sample.charAt(tokenEnd)) && sample.charAt(tokenEnd) != '.')) {
                            String token = Helpers.trim(com.kwad.sdk.core.videocache.a.h_2.h(tokenEnd, tokenStart, tokenStart, tokenStart, sample), Helpers.WHITESPACE);
                            boolean done = false;
                            // Mode marks apply and the scan continues; the first character that
                            // carries a value stores it and ends the scan, and lowercasing lets T
                            // and F count.
                            for (int k = 0; k < token.length() && !done; k++) {
                                char charAt = token.charAt(k);
                                char lowerCase = Character.toLowerCase(charAt);
                                if (lowerCase == '!') {
                                    functionShading.orders[channelIndex] = 2;
                                } else if (lowerCase == '\"') {
                                    functionShading.orders[channelIndex] = 1;
                                } else if (lowerCase == '\'') {
                                    functionShading.orders[channelIndex] = 0;
                                } else if (lowerCase == '*') {
                                    functionShading.storeSample(sampleIndex, channelIndex, trace, 0.0f);
                                    done = true;
                                } else {
                                    ChannelValues[] values = trace.channels;
                                    if (lowerCase == 'f') {
                                        ((BooleanValues) values[channelIndex]).values[sampleIndex] = false;
                                        done = true;
                                    } else if (lowerCase == 't') {
                                        ((BooleanValues) values[channelIndex]).values[sampleIndex] = true;
                                        done = true;
                                    } else if (Character.isDigit(charAt) || charAt == '-') {
                                        // Parses the rest of the token from k, so "'5" sets the
                                        // channel to first difference and then stores 5.
                                        functionShading.storeSample(sampleIndex, channelIndex, trace, (float) Double.parseDouble(token.substring(k)));
                                        done = true;
                                    }
                                }
                            }
                            // Every token moves to the next channel, even one with no recognised
                            // character.
                            channelIndex++;
                            tokenStart = tokenEnd;
                        }
                        tokenEnd++;
                    }
                    start = pos + 1;
                    sampleIndex++;
                }
                pos++;
            }
        }
        return trace;
    }

    /**
     * Example for one channel across samples: explicit 10 gives 10; '3 sets the running difference
     * to 3 and gives 13; "1 makes it 3+1=4 and gives 17.
     */
    public final void storeSample(int sampleIndex, int channelIndex, InkTrace trace, float value) {
        FloatValues values = (FloatValues) trace.channels[channelIndex];
        int order = this.orders[channelIndex];
        if (order == 0) {
            this.prevValues[channelIndex] = value;
            float[] samples = values.values;
            // The previous sample is already absolute, so adding the difference keeps the stored
            // values absolute.
            samples[sampleIndex] = samples[sampleIndex - 1] + value;
            return;
        }
        if (order == 1) {
            float delta = this.prevValues[channelIndex] + value;
            this.prevValues[channelIndex] = delta;
            float[] samples = values.values;
            samples[sampleIndex] = samples[sampleIndex - 1] + delta;
            return;
        }
        if (order != 2) {
            throw new InkException("Invalid difference order.");
        }
        // Clears the running difference so a later second-difference run starts from zero.
        this.prevValues[channelIndex] = 0.0f;
        values.values[sampleIndex] = value;
    }

    public FunctionShading(Object obj, int i) {
        super(obj, i);
    }
}
