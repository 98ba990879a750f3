/*
 * Response type whose result is a list of AutoplayDTO. Moshi reads and writes it through the
 * matching AutoplayListResultJsonAdapter class.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AutoplayListResult extends JumboCascadeRestResult<ImmutableList<AutoplayDTO>>
{
	@Override
	@Json(name = "result")
	public abstract ImmutableList<AutoplayDTO> getResult();
}
