// Stand-in for Minecraft's basic packet codecs: boolean, int, string, optional and collection.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Optional;
import java.util.function.IntFunction;

public final class class_9135 {
	public static final class_9139<class_9129, Boolean> field_48547 = class_9139.of((buf, value) -> buf.bytes.writeBoolean(value), buf -> buf.bytes.readBoolean());
	public static final class_9139<class_9129, Integer> field_49675 = class_9139.of((buf, value) -> buf.bytes.writeInt(value), buf -> buf.bytes.readInt());
	/**
	 * A fixed four-byte int in this stub, where Minecraft writes this codec as a variable-length
	 * int.
	 */
	public static final class_9139<class_9129, Integer> field_48550 = field_49675;
	/**
	 * A four-byte length prefix and no length limit, unlike Minecraft's variable-length prefix and
	 * maximum string length.
	 */
	public static final class_9139<class_9129, String> field_48554 = class_9139.of(
		(buf, value) -> {
			byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
			buf.bytes.writeInt(bytes.length).writeBytes(bytes);
		},
		buf -> buf.bytes.readCharSequence(buf.bytes.readInt(), StandardCharsets.UTF_8).toString());

	private class_9135() {
	}

	public static <B extends class_9129, V> class_9139<B, Optional<V>> method_56382(class_9139<? super B, V> codec) {
		return class_9139.of(
			(buf, value) -> {
				field_48547.encode(buf, value.isPresent());
				value.ifPresent(v -> codec.encode(buf, v));
			},
			buf -> field_48547.decode(buf) ? Optional.of(codec.decode(buf)) : Optional.empty());
	}

	public static <B extends class_9129, V, C extends Collection<V>> class_9139<B, C> method_56376(IntFunction<C> factory, class_9139<? super B, V> codec) {
		return class_9139.of(
			(buf, values) -> {
				field_49675.encode(buf, values.size());
				values.forEach(v -> codec.encode(buf, v));
			},
			buf -> {
				int size = field_49675.decode(buf);
				C values = factory.apply(size);
				for (int i = 0; i < size; i++) {
					values.add(codec.decode(buf));
				}
				return values;
			});
	}
}
