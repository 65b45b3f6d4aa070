/*
 * Writes a list of m entries as an int count followed by each entry's own external form.
 * readExternal builds a new m for each counted entry and lets it read itself before adding it. a()
 * returns the live list that callers fill before writing.
 */
package com.google.a.a;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains a list of entries that are written as a count followed by each entry.
 */
public class n implements Externalizable
{
  private List a = new ArrayList(); // java.util.List<m>

  public List a()
  {
    return a;
  }

  public int b()
  {
    return a.size();
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
    int count = in.readInt();
    for (int index = 0; index < count; index++)
    {
      m entry = new m();
      entry.readExternal(in);
      a.add(entry);
    }
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    int count = b();
    out.writeInt(count);
    for (int index = 0; index < count; index++)
    {
      // The cast needs every element placed in the list returned by a() to be an m.
      m entry = (m) a.get(index);
      entry.writeExternal(out);
    }
  }
}
