/*
 * Supplies a Moshi adapter factory that serializes values declared as BaseCartItemRequestDTO by
 * handing each one to the adapter of its concrete cart item class. The factory answers only for
 * that exact declared type. The adapter it returns holds four subtype adapters looked up in
 * advance and, at write time, dispatches on the value's runtime class. Reading is not supported,
 * so this factory can only be used to write cart items.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Base cart item class.
 */
public abstract class BaseCartItemRequestDTO extends JumboCascadeDTO
{
    /**
     * Create a new polymorphic JSON adapter factory for cart items by class.
     *
     * @return The new {@link JsonAdapter.Factory} that can handle
     * serializing <b>only</b> cart items.
     */
    public static JsonAdapter.Factory cartItemFactory()
    {
        return new JsonAdapter.Factory() {
            @Override
            public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi)
            {
                Class<?> rawType = Types.getRawType(type);

                // Comparing with equals rather than isAssignableFrom means a field declared as a
                // subclass falls through to Moshi's other factories. It also keeps the subtype
                // lookups below from coming back into this factory.
                if (!rawType.equals(BaseCartItemRequestDTO.class))
                {
                    return null;
                }

                // These are resolved once per create call, so every write reuses them instead of
                // looking them up again.
                final JsonAdapter<LotteryCartItemRequestDTO> lotteryAdapter =
                        moshi.adapter(LotteryCartItemRequestDTO.class);
                final JsonAdapter<RaffleCartItemRequestDTO> raffleAdapter =
                        moshi.adapter(RaffleCartItemRequestDTO.class);
                final JsonAdapter<SyndicateCartItemRequestDTO> syndicateAdapter =
                        moshi.adapter(SyndicateCartItemRequestDTO.class);
                final JsonAdapter<ReplayCartItemRequestDTO> replayAdapter =
                        moshi.adapter(ReplayCartItemRequestDTO.class);
                return new JsonAdapter<Object>() {
                    @Override
                    public Object fromJson(JsonReader reader) throws IOException {
                        // Any attempt to parse JSON into a cart item through this adapter throws.
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void toJson(JsonWriter writer, Object value) throws IOException
                    {
                        if (value == null)
                        {
                            writer.nullValue();
                            return;
                        }

                        Class<?> valueClass = value.getClass();
                        // Checks run in this order and the first assignable class wins; a value
                        // that matches none of the four reaches the final throw.
                        if (LotteryCartItemRequestDTO.class.isAssignableFrom(valueClass))
                        {
                            lotteryAdapter.toJson(writer, (LotteryCartItemRequestDTO) value);
                        }
                        else if (RaffleCartItemRequestDTO.class.isAssignableFrom(valueClass))
                        {
                            raffleAdapter.toJson(writer, (RaffleCartItemRequestDTO) value);
                        }
                        else if (SyndicateCartItemRequestDTO.class.isAssignableFrom(valueClass))
                        {
                            syndicateAdapter.toJson(writer, (SyndicateCartItemRequestDTO) value);
                        }

                        else if (ReplayCartItemRequestDTO.class.isAssignableFrom(valueClass))
                        {
                            replayAdapter.toJson(writer, (ReplayCartItemRequestDTO) value);
                        }
                        else
                        {
                            throw new UnsupportedOperationException();
                        }
                    }
                };
            }
        };
    }

}
