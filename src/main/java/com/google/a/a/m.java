/*
 * Hand-written Externalizable record of a string b, an o value d and a list of l entries, read and
 * written in one fixed order. readExternal rebuilds the fields through the public setters, so the
 * presence flags a and c come back exactly as they were written. A second write of the read object
 * therefore repeats the first.
 */
package com.google.a.a;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * The id string and the description each carry a flag that their setter sets; the flag is
 * written, and the value follows only when the flag is true. The formats are always written,
 * as a count followed by each entry.
 */
public class m implements Externalizable
{
  private String b = "";

  private boolean a;

  private o d = new o();

  private boolean c;

  private List e = new ArrayList(); // java.util.List<l>

  /**
   * The flag stays true from here on; no method clears it, even when value equals the default
   * empty string.
   */
  public m a(String value)
  {
    a = true;

    this.b = value;
    return this;
  }

  public String a()
  {
    return this.b;
  }

  public m b(o value)
  {
    c = true;

    this.d = value;
    return this;
  }

  public o b()
  {
    return this.d;
  }

  /**
   * Appends without checking for duplicates, and writeExternal writes every appended entry.
   */
  public m a(l value)
  {
    this.e.add(value);
    return this;
  }

  public l a(int index)
  {
    return (l) this.e.get(index);
  }

  public int c()
  {
    return this.e.size();
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
    // Reads follow writeExternal's order: b if flagged, d if flagged, then the formats.
    if (in.readBoolean())
    {
      a(in.readUTF());
    }

    if (in.readBoolean())
    {
      o value = new o();
      value.readExternal(in);
      b(value);
    }

    // Entries are appended to whatever e already holds; a count of zero or less reads none.
    int count = in.readInt();
    for (int index = 0; index < count; index++)
    {
      l entry = new l();
      entry.readExternal(in);
      e.add(entry);
    }
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    out.writeBoolean(a);
    if (a)
    {
      out.writeUTF(b);
    }

    out.writeBoolean(c);
    if (c)
    {
      d.writeExternal(out);
    }

    int count = c();
    out.writeInt(count);
    for (int index = 0; index < count; index++)
    {
      l entry = (l) e.get(index);
      entry.writeExternal(out);
    }
  }
}
