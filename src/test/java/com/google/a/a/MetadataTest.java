/*
 * Round-trips two m entries held in an n through ObjectOutputStream and back, then checks the
 * fields of each. The first m has b, d and two l entries. The second has only b, so its c flag
 * stays false and it writes no d and a count of zero.
 */
package com.google.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class MetadataTest {

    @Test
    public void metadataWithTwoEntriesReadsBackWhole() throws Exception {
        n written = new n();
        written.a().add(new m().a("IN").b(new o().a("India").b("+91").c("national"))
                .a(new l().a("(\\d{5})(\\d{5})").b("$1 $2").c("$NP$FG").a(true))
                .a(new l().a("(\\d{3})").b("$1").d("[6-9]")));
        written.a().add(new m().a("GB"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            written.writeExternal(out);
        }
        n read = new n();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read.readExternal(in);
        }

        assertEquals(2, read.b());
        m india = (m) read.a().get(0);
        assertEquals("IN", india.a());
        assertEquals("India", india.b().a());
        assertEquals("+91", india.b().b());
        assertEquals(2, india.c());
        assertEquals("(\\d{5})(\\d{5})", india.a(0).a());
        assertEquals("$1 $2", india.a(0).b());
        assertEquals("$NP$FG", india.a(0).d());
        assertEquals("[6-9]", india.a(1).e());
        m britain = (m) read.a().get(1);
        assertEquals("GB", britain.a());
        assertEquals(0, britain.c());

        // The unset description stays unwritten: written again, both entries give the same bytes.
        ByteArrayOutputStream again = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(again)) {
            read.writeExternal(out);
        }
        // Equal length holds only if readExternal restored both flags; the contents of the bytes
        // are not compared.
        assertEquals(bytes.size(), again.size());
        // Rules out two empty streams passing the length check.
        assertFalse(bytes.size() == 0);
    }
}
