package com.google.a.a;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Each string carries a flag that its setter sets. When writing, the flag is
 * written, and the value follows only when the flag is true. When reading,
 * a value is read and set only when its flag is true.
 */
public class o implements Externalizable
{
  private String b = "";

  private boolean a;

  private String d = "";

  private boolean c;

  private String f = "";

  private boolean e;

  /**
   * Calling a setter, even with the current value, marks that field to be written.
   */
  public o a(String value)
  {
    a = true;

    this.b = value;
    return this;
  }

  public String a()
  {
    return this.b;
  }

  public o b(String value)
  {
    c = true;

    this.d = value;
    return this;
  }

  public String b()
  {
    return this.d;
  }

  public o c(String value)
  {
    e = true;

    this.f = value;
    return this;
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
    // Reads must follow the write order b, d, f. A false flag leaves that field and its flag
    // unchanged.
    if (in.readBoolean())
    {
      a(in.readUTF());
    }

    if (in.readBoolean())
    {
      b(in.readUTF());
    }

    if (in.readBoolean())
    {
      c(in.readUTF());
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
      out.writeUTF(d);
    }

    out.writeBoolean(e);
    if (e)
    {
      out.writeUTF(f);
    }
  }
}
