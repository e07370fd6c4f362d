package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.function.Supplier;

/**
 * Shared part of the hand-written lite messages: has-bits (bit n-1 for field n), unknown fields,
 * the parse loop and a builder that edits a private message and hands out copies of it. Merging
 * parses the other message's bytes into this one, which is protobuf's merge rule.
 */
abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.Builder<M, B>> extends GeneratedMessageLite {
	ByteString unknownFields = ByteString.EMPTY;
	int bits, size = -1;

	interface Reader<M> {
		M read(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException;
	}

	static <M extends MessageLite> Parser<M> parser(Reader<M> reader) {
		return new AbstractParser<M>() {
			public M parsePartialFrom(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException {
				return reader.read(in, er);
			}
		};
	}

	/** Reads fields until the end of input; tags read() does not know are added to the unknown fields. */
	void parse(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException {
		ByteString.Output uo = ByteString.newOutput();
		CodedOutputStream u = CodedOutputStream.newInstance(uo);
		try {
			for (int t; (t = in.readTag()) != 0; ) {
				if (!read(in, er, u, t) && !parseUnknownField(in, u, er, t)) return;
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			try { u.flush(); } catch (IOException e) {}
			unknownFields = unknownFields.concat(uo.toByteString());
		}
	}

	boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
		return false;
	}

	boolean mark(int t) {
		bits |= 1 << (t >>> 3) - 1;
		return true;
	}

	/** An enum number this side does not know is kept as an unknown field. */
	static boolean unknown(CodedOutputStream u, int t, int v) throws IOException {
		u.writeRawVarint32(t);
		u.writeRawVarint32(v);
		return true;
	}

	boolean has(int bit) {
		return (bits & bit) != 0;
	}

	/** A message field met twice is merged, as protobuf does. */
	<T extends MessageLite> T merged(T old, T v, int bit) {
		return has(bit) ? (T) ((GeneratedMessageLite.Builder) old.toBuilder()).mergeFrom((GeneratedMessageLite) v).buildPartial() : v;
	}

	public boolean isInitialized() {
		return true;
	}

	public abstract B newBuilderForType();

	public B toBuilder() {
		return newBuilderForType().mergeFrom((M) this);
	}

	abstract static class Builder<M extends LiteMessage<M, B>, B extends Builder<M, B>> extends GeneratedMessageLite.Builder<M, B> {
		final Supplier<M> empty;
		M r;

		Builder(Supplier<M> empty) {
			this.empty = empty;
			r = empty.get();
		}

		B set(int bit) {
			r.bits |= bit;
			return (B) this;
		}

		public B clear() {
			r = empty.get();
			return (B) this;
		}

		public B clone() {
			return r.newBuilderForType().mergeFrom(buildPartial());
		}

		public M getDefaultInstanceForType() {
			return (M) r.getDefaultInstanceForType();
		}

		public boolean isInitialized() {
			return r.isInitialized();
		}

		public M build() {
			M m = buildPartial();
			if (!m.isInitialized()) throw newUninitializedMessageException(m);
			return m;
		}

		public M buildPartial() {
			M m = r;
			clear();
			mergeFrom(m);
			return m;
		}

		public B mergeFrom(M o) {
			try {
				r.parse(CodedInputStream.newInstance(o.toByteArray()), ExtensionRegistryLite.getEmptyRegistry());
			} catch (InvalidProtocolBufferException e) {
				throw new IllegalStateException(e);
			}
			return (B) this;
		}

		public B mergeFrom(CodedInputStream in, ExtensionRegistryLite er) throws IOException {
			try {
				return mergeFrom((M) r.getParserForType().parsePartialFrom(in, er));
			} catch (InvalidProtocolBufferException e) {
				if (e.getUnfinishedMessage() != null) mergeFrom((M) e.getUnfinishedMessage());
				throw e;
			}
		}
	}
}
