<html><body>
<p>The login ${login} was refused.</p>
<a href="index.jsp">Back</a>
</body></html>
