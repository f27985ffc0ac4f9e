/*
 * Pads a list of string fields up to a randomly drawn total size by inserting filler entries, or
 * trims them to a limit when padding does not apply. pad draws the extra size from a normal
 * distribution around targetSize and estimates the filler count from the median field length.
 * insertPadding then spreads comma-joined random hex payloads ending in ";" through the list.
 * setTargetSize and setMinSize must be set first, and a target of 0 turns padding off.
 */
package com.solvolia.nudetect;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class PaddingGenerator {
    private static final PayloadKind[] KINDS = PayloadKind.values();
    private SecureRandom random;
    private int targetSize;
    private int minSize;

    PaddingGenerator() {
        this.random = new SecureRandom();
    }

    /**
     * Sorts a copy, leaving fields unchanged, and needs at least one element; lengths 2, 5, 7, 10
     * give (5 + 7) / 2 = 6, and lengths 2, 5, 7 give 5.
     */
    static int medianLength(List<String> fields) {
        List<String> working = new ArrayList<>(fields);
        Collections.sort(working, new LengthComparator());
        int middle = working.size() / 2;
        int length;
        if (working.size() % 2 == 0) {
            int upper = working.get(middle).length();
            int lower = working.get(middle - 1).length();
            length = (upper + lower) / 2;
        } else {
            length = working.get(middle).length();
        }
        return length;
    }

    private String randomPadding(int maxLength) {
        PayloadKind kind = KINDS[random.nextInt(KINDS.length)];
        List<String> fragments = buildPayload(kind, maxLength);
        return HttpUtils.join(",", fragments) + ";";
    }

    /**
     * With prefix "X", fields "abc" and "de" and limit 4: 1 + 3 = 4 keeps "abc", 4 + 2 = 6 exceeds
     * the limit, so "X" ends the list as ["abc", "X"].
     */
    static List<String> truncateTo(List<String> fields, String prefix, int limit) {
        List<String> output = new ArrayList<>();
        int total = prefix.length();
        for(int i = 0; i < fields.size(); ++i) {
            String entry = fields.get(i);
            total += entry.length();
            if (total > limit) {
                output.add(prefix);
                break;
            }
            output.add(entry);
        }
        return output;
    }

    // Draws a normally distributed value (Box-Muller) around the target size.
    double gaussianDelay(int currentTotal) {
        // Target 1000 and current 600 give a deviation of 100, and a normal draw of 0.5 yields
        // 1000 + 50 - 600 = 450.
        double stdDev = (double)(targetSize - currentTotal) / 4.0D;
        if (stdDev < (double)minSize) {
            // targetSize is a field, so this increase persists and later calls aim higher.
            targetSize += 4 * minSize;
            stdDev = minSize;
        }
        double uniform1;
        double uniform2;
        do {
            uniform1 = random.nextDouble();
            uniform2 = random.nextDouble();
        } while (!(uniform1 > 1.0E-7D));

        double normal = Math.sqrt(-2.0D * Math.log(uniform1)) * Math.cos(6.283185307179586D * uniform2);
        return Math.max(0.0D, (double)targetSize + stdDev * normal - (double)(currentTotal));
    }

    String pad(List<String> fields, String fallback, int limit) {
        int total = HttpUtils.totalLength(fields);
        if (needsPadding(fields, limit)) {
            int size = fields.size();
            double delay = gaussianDelay(total);
            if (delay > 0.0D) {
                // ratio is how many median-length fillers cover the drawn size, and the step
                // spreads them over the list: size 60 with median 6 across 20 fields gives 10
                // fillers and a step of 20 / 10 + 1 = 3.
                int padLength = medianLength(fields);
                double ratio = delay / padLength;
                fields = insertPadding(fields, limit, (int)ratio, padLength, (int)((double)size / ratio) + 1);
            }
        } else {
            // When no padding applies, the fields are only truncated to the limit.
            fields = truncateTo(fields, fallback, limit);
        }
        return HttpUtils.join("", fields);
    }

    List<String> buildPayload(PayloadKind kind, int maxLength) {
        List<String> fragments = new ArrayList<>();
        // A random hex value below 4096, at most three digits.
        String name = randomHex(4096);
        int repeat;
        fragments.add(kind.tag);
        fragments.add(name);
        // FE and DMT fill to twice maxLength and KT and MD to half of it; FE and KT tokens are
        // below 256, MD and DMT tokens below 4096.
        switch(kind) {
            case FE:
                repeat = 2 * maxLength;
                fillRandom(fragments, repeat, 256);
                break;
            case KT:
                repeat = maxLength / 2;
                fillRandom(fragments, repeat, 256);
                break;
            case MD:
                repeat = maxLength / 2;
                fillRandom(fragments,  repeat, 4096);
                break;
            case DMT:
                repeat = 2 * maxLength;
                fillRandom(fragments, repeat, 4096);
        }
        return fragments;
    }

    List<String> insertPadding(List<String> fields, int limit, int count, int padLimit, int step) {
        int total = HttpUtils.totalLength(fields);
        List<String> output = new ArrayList<>(fields);
        // Starts at step and advances by step + 1 to skip the filler just inserted. It stops
        // before exceeding limit, after count insertions, or when the next index passes the end,
        // where one last filler is appended if it fits.
        int index = step;
        do {
            String pad = randomPadding(padLimit);
            if (pad.length() + total > limit) break;

            if(index < output.size()){
                total += pad.length();
                output.add(index, pad);
            }
            if (index + step + 1 < output.size()) {
                index += step + 1;
                --count;
            } else {
                pad = randomPadding(padLimit);
                if (pad.length() + total <= limit) {
                    output.add(output.size(), pad);
                }
                break;
            }
        } while(index < output.size() && count > 0);
        return output;
    }

    void fillRandom(List<String> fields, int limit, int maxLength) {
        // Counts existing lengths plus 2, then each token plus one separator, adding tokens until
        // the count reaches limit; "kt" and "3f" start at 6.
        int total = 2;
        int index;
        for(index = 0; index < fields.size(); ++index) {
            total += fields.get(index).length();
        }
        String token;
        for(index = total; index < limit; index += 1 + token.length()) {
            token = Long.toHexString(random.nextInt(maxLength));
            fields.add(token);
        }
    }

    boolean needsPadding(List<String> fields, int limit) {
        int total = HttpUtils.totalLength(fields);
        // A limit of Integer.MAX_VALUE counts as unlimited, so no padding is added.
        return !fields.isEmpty() && total < limit && limit != Integer.MAX_VALUE && targetSize > 0;
    }

    String randomHex(int maxLength) {
        return Long.toHexString(random.nextInt(maxLength));
    }

    void setTargetSize(int size) {
        this.targetSize = size;
    }

    void setMinSize(int size) {
        this.minSize = size;
    }

    static enum PayloadKind {
        FE("fe"),
        KT("kt"),
        MD("md"),
        DMT("dmt");

        final String tag;

        private PayloadKind(String tag) {
            this.tag = tag;
        }
    }

    static class LengthComparator implements Comparator<String> {
        LengthComparator() {
        }

        @Override
        public int compare(String lhs, String rhs) {
            // Orders by ascending length; equal lengths compare as 0.
            return lhs.length() > rhs.length() ? 1 : (lhs.length() < rhs.length() ? -1 : 0);
        }
    }
}
