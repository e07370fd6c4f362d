/*
 * Defines the mail record and a per-kind mail count, both on LiteMessage. Reading maps each known
 * tag to a field and sets its has-bit through mark, but a type number outside MailType is stored
 * raw in the unknown fields instead. writeTo and getSerializedSize walk the same fields in
 * field-number order, each guarded by the has-bit that the builder's setters raise, and append the
 * unknown bytes last, so the computed size has to match what writeTo emits.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

import static com.google.protobuf.CodedOutputStream.*;

public final class MailMessage {
	private MailMessage() {}
	public static final class Mail extends LiteMessage<Mail, Mail.Builder> {
		static final Mail defaultInstance = new Mail();
		public static Mail getDefaultInstance() { return defaultInstance; }
		public Mail getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<Mail> PARSER = parser(Mail::new);
		public Parser<Mail> getParserForType() { return PARSER; }
		/**
		 * Unset fields keep these defaults, but writeTo skips them because the matching has-bit
		 * stays clear.
		 */
		String mailFromName_ = "";
		String mailToName_ = "";
		String title_ = "";
		String content_ = "";
		int mailFromAvatar_;
		Mail.MailType type_ = Mail.MailType.normal;
		boolean isRead_;
		boolean isStarred_;
		long timeStamp_;
		Mail() {}
		private Mail(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: mailFromName_ = in.readString(); break;
			case 18: mailToName_ = in.readString(); break;
			case 26: title_ = in.readString(); break;
			case 34: content_ = in.readString(); break;
			case 40: mailFromAvatar_ = in.readInt32(); break;
			// Example: tag 48 with value 5 finds no MailType, so unknown writes varint 48 and then
			// 5 into the unknown-field stream and returns without calling mark. type_ stays
			// normal, has(32) stays false, and the raw pair is re-emitted after the known fields.
			case 48: { int v = in.readEnum(); Mail.MailType e = Mail.MailType.valueOf(v); if (e == null) return unknown(u, t, v); type_ = e; break; }
			case 56: isRead_ = in.readBool(); break;
			case 64: isStarred_ = in.readBool(); break;
			case 72: timeStamp_ = in.readInt64(); break;
			default: return false;
			}
			// For tag 72, mark sets 1 << (9 - 1) = 256, which matches the has(256) checks on
			// timeStamp_.
			return mark(t);
		}
		public String getMailFromName() { return mailFromName_; }
		public String getMailToName() { return mailToName_; }
		public String getTitle() { return title_; }
		public String getContent() { return content_; }
		public int getMailFromAvatar() { return mailFromAvatar_; }
		public Mail.MailType getType() { return type_; }
		public boolean getIsRead() { return isRead_; }
		public boolean getIsStarred() { return isStarred_; }
		public long getTimeStamp() { return timeStamp_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// Has-bits double for each field (1, 2, 4 up to 256), while the field number given to
			// the writer counts up by one.
			if (has(1)) o.writeString(1, mailFromName_);
			if (has(2)) o.writeString(2, mailToName_);
			if (has(4)) o.writeString(3, title_);
			if (has(8)) o.writeString(4, content_);
			if (has(16)) o.writeInt32(5, mailFromAvatar_);
			if (has(32)) o.writeEnum(6, type_.getNumber());
			if (has(64)) o.writeBool(7, isRead_);
			if (has(128)) o.writeBool(8, isStarred_);
			if (has(256)) o.writeInt64(9, timeStamp_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			// size is -1 until first computed and is then reused, which relies on the message not
			// changing after it is built.
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeStringSize(1, mailFromName_);
			if (has(2)) s += computeStringSize(2, mailToName_);
			if (has(4)) s += computeStringSize(3, title_);
			if (has(8)) s += computeStringSize(4, content_);
			if (has(16)) s += computeInt32Size(5, mailFromAvatar_);
			if (has(32)) s += computeEnumSize(6, type_.getNumber());
			if (has(64)) s += computeBoolSize(7, isRead_);
			if (has(128)) s += computeBoolSize(8, isStarred_);
			if (has(256)) s += computeInt64Size(9, timeStamp_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(Mail p) { return new Builder().mergeFrom(p); }
		/**
		 * Setters write straight into the builder's private instance r and return through set,
		 * which ORs in the has-bit and returns this for chaining.
		 */
		public static final class Builder extends LiteMessage.Builder<Mail, Builder> {
			Builder() { super(Mail::new); }
			public Builder setMailFromName(String v) { r.mailFromName_ = v; return set(1); }
			public Builder setMailToName(String v) { r.mailToName_ = v; return set(2); }
			public Builder setTitle(String v) { r.title_ = v; return set(4); }
			public Builder setContent(String v) { r.content_ = v; return set(8); }
			public Builder setMailFromAvatar(int v) { r.mailFromAvatar_ = v; return set(16); }
			/**
			 * setType sets the has-bit even for normal, so an explicitly chosen default is still
			 * written to the wire.
			 */
			public Builder setType(Mail.MailType v) { r.type_ = v; return set(32); }
			public Builder setIsRead(boolean v) { r.isRead_ = v; return set(64); }
			public Builder setIsStarred(boolean v) { r.isStarred_ = v; return set(128); }
			public Builder setTimeStamp(long v) { r.timeStamp_ = v; return set(256); }
		}
		public enum MailType implements Internal.EnumLite {
			normal, report;
			/**
			 * Wire numbers are ordinals, so normal is 0 and report is 1; reordering or inserting
			 * constants changes the encoding.
			 */
			public int getNumber() { return ordinal(); }
			/**
			 * Any number outside 0 to values().length - 1 gives null, which read treats as an
			 * unknown value rather than an error.
			 */
			public static MailType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
			public static Internal.EnumLiteMap<MailType> internalGetValueMap() { return MailType::valueOf; }
		}
	}
	public static final class MailInfo extends LiteMessage<MailInfo, MailInfo.Builder> {
		static final MailInfo defaultInstance = new MailInfo();
		public static MailInfo getDefaultInstance() { return defaultInstance; }
		public MailInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<MailInfo> PARSER = parser(MailInfo::new);
		public Parser<MailInfo> getParserForType() { return PARSER; }
		long normalMailCount_;
		long reportMailCount_;
		MailInfo() {}
		private MailInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * Both counts are plain varint int64 fields 1 and 2, and any other tag goes to the unknown
		 * fields.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: normalMailCount_ = in.readInt64(); break;
			case 16: reportMailCount_ = in.readInt64(); break;
			default: return false;
			}
			return mark(t);
		}
		public long getNormalMailCount() { return normalMailCount_; }
		public long getReportMailCount() { return reportMailCount_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt64(1, normalMailCount_);
			if (has(2)) o.writeInt64(2, reportMailCount_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt64Size(1, normalMailCount_);
			if (has(2)) s += computeInt64Size(2, reportMailCount_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(MailInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<MailInfo, Builder> {
			Builder() { super(MailInfo::new); }
			public Builder setNormalMailCount(long v) { r.normalMailCount_ = v; return set(1); }
			public Builder setReportMailCount(long v) { r.reportMailCount_ = v; return set(2); }
		}
	}
}
