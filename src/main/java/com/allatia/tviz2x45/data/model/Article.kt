/*
 * Holds one news article: the list fields it overrides from NewsListItem, plus authors, video,
 * content and link. The constructor hands the shared values to the superclass and also stores them
 * in its own overriding properties. equals, hashCode and toString give the class value semantics
 * over all fifteen properties, much as a data class would.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

class Article : NewsListItem {
    override val id: String
    override val publishDate: LocalDateTime?
    override var userLiked: Int
    override val category: String?
    override val title: String
    override val type: NewsType
    override val image: String
    override var likes: Int
    override val comments: Int
    override val shares: Int
    override val originalId: String?
    val authors: List<ListAuthor>?
    val video: String?
    val content: String
    val link: String?

    constructor(
        id: String,
        publishDate: LocalDateTime?,
        userLiked: Int,
        category: String?,
        title: String,
        type: NewsType,
        image: String,
        likes: Int,
        comments: Int,
        shares: Int,
        originalId: String?,
        authors: List<ListAuthor>?,
        video: String?,
        content: String,
        link: String?,
    ) : super(id, publishDate, userLiked, category, title, type, image, likes, comments, shares, originalId) {
        this.id = id
        this.publishDate = publishDate
        this.userLiked = userLiked
        this.category = category
        this.title = title
        this.type = type
        this.image = image
        this.likes = likes
        this.comments = comments
        this.shares = shares
        this.originalId = originalId
        this.authors = authors
        this.video = video
        this.content = content
        this.link = link
    }

    /**
     * Two articles are equal only when every property matches, including the mutable userLiked and
     * likes. An article changed after being used as a hash key or set element may no longer be
     * found there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check comes after the identity check and before any field access, so a
        // non-Article or null returns false early.
        if (other !is Article) return false
        if (id != other.id) return false
        if (publishDate != other.publishDate) return false
        if (userLiked != other.userLiked) return false
        if (category != other.category) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (image != other.image) return false
        if (likes != other.likes) return false
        if (comments != other.comments) return false
        if (shares != other.shares) return false
        if (originalId != other.originalId) return false
        if (authors != other.authors) return false
        if (video != other.video) return false
        if (content != other.content) return false
        if (link != other.link) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31. A null nullable field adds
     * 0, so equal articles always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (publishDate?.hashCode() ?: 0)
        result = result * 31 + userLiked
        result = result * 31 + (category?.hashCode() ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + image.hashCode()
        result = result * 31 + likes
        result = result * 31 + comments
        result = result * 31 + shares
        result = result * 31 + (originalId?.hashCode() ?: 0)
        result = result * 31 + (authors?.hashCode() ?: 0)
        result = result * 31 + (video?.hashCode() ?: 0)
        result = result * 31 + content.hashCode()
        result = result * 31 + (link?.hashCode() ?: 0)
        return result
    }

    /**
     * The full content text is included, so this string can get long.
     */
    override fun toString(): String =
        "Article(id=$id, publishDate=$publishDate, userLiked=$userLiked, category=$category, title=$title, " +
            "type=$type, image=$image, likes=$likes, comments=$comments, shares=$shares, originalId=$originalId, " +
            "authors=$authors, video=$video, content=$content, link=$link)"
}
