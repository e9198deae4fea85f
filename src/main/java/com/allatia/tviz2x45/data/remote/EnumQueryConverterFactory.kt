package com.allatia.tviz2x45.data.remote

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/** Sends enum query values (sort keys, directions) as their @SerializedName strings, as the API expects. */
class EnumQueryConverterFactory : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        val enumClass = (type as? Class<*>)?.takeIf { it.isEnum } ?: return null
        return Converter<Enum<*>, String> { value ->
            enumClass.getField(value.name).getAnnotation(SerializedName::class.java)?.value ?: value.name
        }
    }
}
