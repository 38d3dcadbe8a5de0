<html><body>
<p>The login ${teste} was refused.</p>
<a href="index.jsp">Back</a>
</body></html>
