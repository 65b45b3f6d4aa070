/*
 * Holds two plain strings, a string list, two optional strings and a boolean, and writes them
 * through Externalizable in one fixed order that readExternal reads back in the same order. Each
 * setter returns this for chaining and sets a presence flag. Only the flags f and j are written,
 * and they decide whether g and k follow. readExternal fills the fields through those same
 * setters, so the flags come back set.
 */
package com.google.a.a;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * The first two strings and the string list are always written.
 * The two optional strings carry a flag that their setter sets; the flag is
 * written, and the value follows only when the flag is true.
 * The trailing boolean is always written.
 */
public class l implements Externalizable
{
  private String b = "";

  private boolean a;

  private String d = "";

  private boolean c;

  private List e = new ArrayList(); // java.util.List<String>

  private String g = "";

  private boolean f;

  private boolean i = false;

  private boolean h;

  private String k = "";

  private boolean j;

  public l a(String value)
  {
    a = true;

    this.b = value;
    return this;
  }

  public String a()
  {
    return this.b;
  }

  public l b(String value)
  {
    c = true;

    this.d = value;
    return this;
  }

  public String b()
  {
    return this.d;
  }

  public String a(int index)
  {
    return (String) this.e.get(index);
  }

  public int c()
  {
    return this.e.size();
  }

  public l c(String value)
  {
    f = true;

    this.g = value;
    return this;
  }

  public String d()
  {
    return this.g;
  }

  public l a(boolean value)
  {
    h = true;

    this.i = value;
    return this;
  }

  public l d(String value)
  {
    j = true;

    this.k = value;
    return this;
  }

  public String e()
  {
    return this.k;
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
    a(in.readUTF());

    b(in.readUTF());

    // The count comes first and the loop reads exactly that many strings, so a count of zero adds
    // nothing to e.
    int count = in.readInt();
    for (int index = 0; index < count; index++)
    {
      e.add(in.readUTF());
    }

    // When the flag is false, c is not called, so g stays "" and f stays false, and a later write
    // will again leave the value out.
    if (in.readBoolean())
    {
      c(in.readUTF());
    }

    if (in.readBoolean())
    {
      d(in.readUTF());
    }

    // Going through the setter sets h on every read, whatever boolean arrives.
    a(in.readBoolean());
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    out.writeUTF(b);

    out.writeUTF(d);

    // The count is e.size() through c(). It is written before the entries so that the reader knows
    // how many strings to read.
    int count = c();

    out.writeInt(count);
    for (int index = 0; index < count; index++)
    {
      out.writeUTF((String) e.get(index));
    }

    // For example, if c(String) was never called, only false is written here and no string
    // follows.
    out.writeBoolean(f);
    if (f)
    {
      out.writeUTF(g);
    }

    out.writeBoolean(j);
    if (j)
    {
      out.writeUTF(k);
    }

    out.writeBoolean(this.i);
  }
}
