// Minecraft stand-in: codecs are typed and registered but not run, as payloads pass as objects.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
    /**
     * Drops the codecs, getters and factory, where Minecraft's composite encodes each field in
     * order and decodes them through the factory.
     */
    static <B, C, T, U> StreamCodec<B, C> composite(StreamCodec<?, T> t, Function<C, T> gt, StreamCodec<?, U> u,
            Function<C, U> gu, BiFunction<T, U, C> factory) {
        return new StreamCodec<>() {};
    }
    static <B, C, T, U, V> StreamCodec<B, C> composite(StreamCodec<?, T> t, Function<C, T> gt, StreamCodec<?, U> u,
            Function<C, U> gu, StreamCodec<?, V> v, Function<C, V> gv, Function3<T, U, V, C> factory) {
        return new StreamCodec<>() {};
    }
    static <B, C, T, U, V, W> StreamCodec<B, C> composite(StreamCodec<?, T> t, Function<C, T> gt, StreamCodec<?, U> u,
            Function<C, U> gu, StreamCodec<?, V> v, Function<C, V> gv, StreamCodec<?, W> w, Function<C, W> gw,
            Function4<T, U, V, W, C> factory) {
        return new StreamCodec<>() {};
    }
    default <O> StreamCodec<B, O> map(Function<V, O> to, Function<O, V> from) { return new StreamCodec<>() {}; }
    default <O> StreamCodec<B, O> apply(CodecOperation<V, O> operation) { return new StreamCodec<>() {}; }

    interface CodecOperation<S, T> {}
    interface Function3<T, U, V, R> { R apply(T t, U u, V v); }
    interface Function4<T, U, V, W, R> { R apply(T t, U u, V v, W w); }
}
