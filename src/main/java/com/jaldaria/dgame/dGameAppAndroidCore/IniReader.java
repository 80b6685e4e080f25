/*
 * Parses UTF-8 text into a key-to-value map once, in the constructor, which reads the stream to
 * its end and closes it; hasKey and getValue then only look that map up.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

// Reads key=value lines; blank lines, ; and # comments, [sections] and lines without = are skipped
public class IniReader
{
    protected HashMap<String, String> m_values = new HashMap<String, String>();

    public IniReader(InputStream in) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null)
        {
            line = line.trim();
            int pos = line.indexOf('=');
            if (pos < 0 || line.startsWith(";") || line.startsWith("#") || line.startsWith("[")) continue;
            // The line is split at its first =, so "k = a=b" stores k as "a=b"; a key seen twice
            // keeps its last value.
            m_values.put(line.substring(0, pos).trim(), line.substring(pos + 1).trim());
        }
        reader.close();
    }

    public boolean hasKey(String key)
    {
        return m_values.containsKey(key);
    }

    public String getValue(String key)
    {
        return m_values.get(key);
    }
}
