<html><body>
<p>Registered and logged in: ${sessionUser.name}, login ${sessionUser.login}, email ${sessionUser.email}</p>
<a href="index.jsp">Home</a>
</body></html>
