/*
 * Builds an issue holding one article with a source, a category and one part, writes it with
 * ObjectOutputStream into memory and reads it back. If any object in that graph were not
 * serializable, writeObject would throw NotSerializableException. Comparing a value four levels
 * deep shows the nested objects were rebuilt.
 */
package fm.pause.api.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** An issue with its articles, their source, category and parts goes through Java serialization. */
public class IssueSerializationTest {

    @Test
    public void anIssueWithItsArticlesSerializes() throws Exception {
        Article article = new Article();
        article.source = new Source();
        article.category = new Category();
        article.parts = new ArticlePart[]{new ArticlePart()};
        article.parts[0].value = "<p>Side A</p>";
        Issue issue = new Issue();
        issue.articles = new Article[]{article};
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(issue);
        }

        Issue copy = (Issue) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The part's HTML is read through the copy, so the array nesting issue, articles, parts
        // must survive the round trip.
        assertEquals("<p>Side A</p>", copy.articles[0].parts[0].value);
    }
}
