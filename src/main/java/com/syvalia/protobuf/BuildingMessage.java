/*
 * Encodes and decodes a building's state as protobuf messages: BuildingInfo carries a
 * BuildingType, a level, x and y, and a nested BuildingEvent whose EventType gives the event kind.
 * read fills fields by wire tag, and writeTo and getSerializedSize emit a field only when its
 * presence mask is set. Both enums use their ordinal as the wire number, and registerAllExtensions
 * adds nothing to the registry.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

import static com.google.protobuf.CodedOutputStream.*;

public final class BuildingMessage {
	private BuildingMessage() {}
	public static void registerAllExtensions(ExtensionRegistryLite registry) {}
	public static final class BuildingInfo extends LiteMessage<BuildingInfo, BuildingInfo.Builder> {
		static final BuildingInfo defaultInstance = new BuildingInfo();
		public static BuildingInfo getDefaultInstance() { return defaultInstance; }
		public BuildingInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<BuildingInfo> PARSER = parser(BuildingInfo::new);
		public Parser<BuildingInfo> getParserForType() { return PARSER; }
		/**
		 * Defaults to Empty, ordinal 0, the value an absent enum field stands for.
		 */
		BuildingType type_ = BuildingType.Empty;
		int level_;
		int x_;
		int y_;
		BuildingEvent event_ = BuildingEvent.getDefaultInstance();
		BuildingInfo() {}
		private BuildingInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// A number with no BuildingType constant goes to unknown, and type_ keeps its earlier
			// value.
			case 8: { int v = in.readEnum(); BuildingType e = BuildingType.valueOf(v); if (e == null) return unknown(u, t, v); type_ = e; break; }
			case 16: level_ = in.readInt32(); break;
			case 24: x_ = in.readInt32(); break;
			case 32: y_ = in.readInt32(); break;
			// Tag 42 is field 5 length-delimited; it uses mask 16, 1 << 4, the same mask setEvent
			// sets and writeTo checks.
			case 42: event_ = merged(event_, in.readMessage(BuildingEvent.PARSER, er), 16); break;
			default: return false;
			}
			return mark(t);
		}
		public BuildingType getType() { return type_; }
		public int getLevel() { return level_; }
		public int getX() { return x_; }
		public int getY() { return y_; }
		/**
		 * Returns the shared default event when none was read or set.
		 */
		public BuildingEvent getEvent() { return event_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeEnum(1, type_.getNumber());
			if (has(2)) o.writeInt32(2, level_);
			if (has(4)) o.writeInt32(3, x_);
			if (has(8)) o.writeInt32(4, y_);
			// The nested event is length-prefixed with its own size, which computeMessageSize
			// counts as well.
			if (has(16)) o.writeMessage(5, event_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeEnumSize(1, type_.getNumber());
			if (has(2)) s += computeInt32Size(2, level_);
			if (has(4)) s += computeInt32Size(3, x_);
			if (has(8)) s += computeInt32Size(4, y_);
			// Example: Wall (2), level 5, x 10, y 20 cost 2 bytes each, 8 in all; a constructing
			// event adds 1 tag + 1 length + 2, giving 12.
			if (has(16)) s += computeMessageSize(5, event_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(BuildingInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<BuildingInfo, Builder> {
			Builder() { super(BuildingInfo::new); }
			public Builder setType(BuildingType v) { r.type_ = v; return set(1); }
			public Builder setLevel(int v) { r.level_ = v; return set(2); }
			public Builder setX(int v) { r.x_ = v; return set(4); }
			public Builder setY(int v) { r.y_ = v; return set(8); }
			public Builder setEvent(BuildingEvent v) { r.event_ = v; return set(16); }
		}
	}
	public enum BuildingType implements Internal.EnumLite {
		/**
		 * Empty is 0, StrongHold 1 and Wall 2; valueOf yields null for any other number.
		 */
		Empty, StrongHold, Wall;
		public int getNumber() { return ordinal(); }
		public static BuildingType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
		public static Internal.EnumLiteMap<BuildingType> internalGetValueMap() { return BuildingType::valueOf; }
	}
	public static final class BuildingEvent extends LiteMessage<BuildingEvent, BuildingEvent.Builder> {
		static final BuildingEvent defaultInstance = new BuildingEvent();
		public static BuildingEvent getDefaultInstance() { return defaultInstance; }
		public BuildingEvent getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<BuildingEvent> PARSER = parser(BuildingEvent::new);
		public Parser<BuildingEvent> getParserForType() { return PARSER; }
		/**
		 * Defaults to normal, ordinal 0.
		 */
		BuildingEvent.EventType type_ = BuildingEvent.EventType.normal;
		BuildingEvent() {}
		private BuildingEvent(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Valid numbers are 0 to 3; others go to unknown and leave type_ unchanged.
			case 8: { int v = in.readEnum(); BuildingEvent.EventType e = BuildingEvent.EventType.valueOf(v); if (e == null) return unknown(u, t, v); type_ = e; break; }
			default: return false;
			}
			return mark(t);
		}
		public BuildingEvent.EventType getType() { return type_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeEnum(1, type_.getNumber());
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeEnumSize(1, type_.getNumber());
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(BuildingEvent p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<BuildingEvent, Builder> {
			Builder() { super(BuildingEvent::new); }
			public Builder setType(BuildingEvent.EventType v) { r.type_ = v; return set(1); }
		}
		public enum EventType implements Internal.EnumLite {
			/**
			 * On the wire normal is 0 and deconstructing is 3.
			 */
			normal, constructing, upgrading, deconstructing;
			public int getNumber() { return ordinal(); }
			public static EventType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
			public static Internal.EnumLiteMap<EventType> internalGetValueMap() { return EventType::valueOf; }
		}
	}
}
