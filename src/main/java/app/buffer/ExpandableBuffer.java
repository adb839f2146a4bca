package app.buffer;

import java.io.ByteArrayOutputStream;

import app.session.Session;

/** A byte buffer that grows as it is written. */
public class ExpandableBuffer extends ByteArrayOutputStream implements Session {
}
